/*
 * One kana character record that exists in three forms: an ORMLite table row, a Gson-parsed JSON
 * object, and an Android Parcel passed between components. The same fields serve all three forms.
 * JSON keys come from the SerializedName values and column names from the field names. Type holds
 * a category code, and hiragana tells the two scripts apart.
 */
package com.zalbelia.japanesealphabet.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

@DatabaseTable
public class Alphabet implements Parcelable {

    public static final Integer STANDARD = 1;
    public static final Integer DAKUON = 2;
    public static final Integer YOON = 3;

    /**
     * Primary key taken from the data rather than generated, so createOrUpdate in DaoFacade
     * matches an existing row by this value and overwrites it.
     */
    @DatabaseField(id = true)
    private Integer id;

    @SerializedName("alphabet_id")
    @DatabaseField
    private String alphabetId;

    @DatabaseField
    private String alphabet;

    /**
     * Boxed so it can be null in JSON and in a Parcel; this column name is what
     * DaoFacade.getAlphabetByType filters on.
     */
    @DatabaseField
    private Boolean hiragana;

    @SerializedName("color_text")
    @DatabaseField
    private String textColor;

    @SerializedName("color_background")
    @DatabaseField
    private String backgroundColor;

    @DatabaseField
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAlphabetId() {
        return alphabetId;
    }

    public void setAlphabetId(String alphabetId) {
        this.alphabetId = alphabetId;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    /**
     * Unboxes the stored Boolean, so hiragana must be set before this is called; a null value
     * throws NullPointerException.
     */
    public boolean isHiragana() {
        return hiragana;
    }

    public void setHiragana(Boolean hiragana) {
        this.hiragana = hiragana;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * No-argument constructor that ORMLite and Gson use to create instances before filling in the
     * fields.
     */
    public Alphabet() {
    }

    /**
     * Hash is built from type alone, so every record with the same type gets the same hash,
     * whatever its id or character.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31).
                append(type).
                toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nullable boxed fields go through writeValue and strings through writeString. The Parcel
     * constructor reads them back in exactly this order, so a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.alphabetId);
        dest.writeString(this.alphabet);
        dest.writeValue(this.hiragana);
        dest.writeString(this.textColor);
        dest.writeString(this.backgroundColor);
        dest.writeValue(this.type);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any mismatch would shift every
     * later value into the wrong field.
     */
    protected Alphabet(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alphabetId = in.readString();
        this.alphabet = in.readString();
        this.hiragana = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.textColor = in.readString();
        this.backgroundColor = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<Alphabet> CREATOR = new Parcelable.Creator<Alphabet>() {
        @Override
        public Alphabet createFromParcel(Parcel source) {
            return new Alphabet(source);
        }

        @Override
        public Alphabet[] newArray(int size) {
            return new Alphabet[size];
        }
    };


}
