#!/bin/sh
# 1) Explode each AAR copied by maven-dependency-plugin into its own folder
#    (target/aar-files/*.aar -> target/aar/<name>/, target/aar-test-files/*.aar -> target/aar-test/<name>/).
# 2) Compile the app's res/ together with every AAR's res/ with Debian's aapt (aapt1):
#    R.java for the app and every library package -> target/generated-sources/r,
#    binary resources + assets -> target/resources.ap_ (what Robolectric loads).
# Usage: aapt.sh <basedir> <builddir> <java.home> <R package>
set -eu
BASE=$1
OUT=$2
JAVA_HOME=${3:-${JAVA_HOME:-}}
R_PACKAGE=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null 2>&1 || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

explode() { # <dir with .aar files> <dest root>
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && "$JAVA_HOME/bin/jar" xf "$f")
    fi
  done
}
explode "$OUT/aar-files" "$OUT/aar"
explode "$OUT/aar-test-files" "$OUT/aar-test"

RES_ARGS="-S $BASE/src/main/res"
PKGS=""
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="${PKGS:+$PKGS:}$pkg" ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS="$RES_ARGS -S $d/res"
  fi
done

mkdir -p "$OUT/generated-sources/r"
# Assets: the app's own plus Tesseract's Japanese data from Debian's tesseract-ocr-jpn (not committed).
TESSDATA=${TESSDATA_JPN:-/usr/share/tesseract-ocr/5/tessdata/jpn.traineddata}
[ -f "$TESSDATA" ] || { echo "$TESSDATA not found: apt-get install tesseract-ocr-jpn" >&2; exit 1; }
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets/tessdata"
[ -d "$BASE/src/main/assets" ] && cp -R "$BASE/src/main/assets/." "$OUT/assets/"
cp "$TESSDATA" "$OUT/assets/tessdata/"
ASSETS="-A $OUT/assets"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  $RES_ARGS $ASSETS \
  --custom-package "$R_PACKAGE" --extra-packages "$PKGS" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
