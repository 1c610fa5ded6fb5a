/*
 * Stand-in for androidx.appcompat's Toolbar, which is served only as an AAR: the platform's own
 * Toolbar, so that layouts can name it.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
