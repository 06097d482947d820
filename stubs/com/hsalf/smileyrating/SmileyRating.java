// Stand-in for the SmileyRating view (com.hsalf.smileyrating), not served by Maven Central: five faces in a row,
// the selected one opaque; a tap selects a face and tells the listener its type.
package com.hsalf.smileyrating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileyRating extends LinearLayout {

    public enum Type {
        TERRIBLE, BAD, OKAY, GOOD, GREAT
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    private static final String[] FACES = {"\uD83D\uDE2B", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE04"};

    private OnSmileySelectedListener listener;

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (Type type : Type.values()) {
            TextView face = new TextView(context);
            face.setText(FACES[type.ordinal()]);
            face.setTextSize(32);
            face.setPadding(12, 0, 12, 0);
            face.setOnClickListener(v -> {
                setRating(type, true);
                if (listener != null) {
                    listener.onSmileySelected(type);
                }
            });
            addView(face);
        }
        setRating(Type.OKAY, false);
    }

    /**
     * The animate flag is ignored in this stub, which only changes each face's opacity, unlike the
     * library's view, which can animate the change.
     */
    public void setRating(Type type, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == type.ordinal() ? 1f : 0.4f);
        }
    }

    public void setRating(int rating, boolean animate) {
        setRating(Type.values()[rating - 1], animate);
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }
}
