/*
 * Empty abstract base for support-library fragments; it adds no behavior.
 */
package com.zalbelia.japanesealphabet.base;

import android.support.v4.app.Fragment;

public abstract class SupportBaseFragment
        extends Fragment {

}
