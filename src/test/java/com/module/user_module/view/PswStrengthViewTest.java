/*
 * Checks PswStrengthView, which watches a bound EditText and lights three bars by the password's
 * level. The view stays hidden while the text is empty. Letters alone light one bar, letters and
 * digits light two, and adding a symbol lights all three. The view built in code with one argument
 * must behave like the one built with attributes.
 */
package com.module.user_module.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.zc.hsxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The password strength bars follow the typed password. */
@RunWith(RobolectricTestRunner.class)
public class PswStrengthViewTest {

    @Test
    public void barsLightByLevelAndHideWhileEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built with an empty attribute set from Robolectric, as if inflated with no
        // attributes.
        PswStrengthView view = new PswStrengthView(activity, Robolectric.buildAttributeSet().build());
        EditText password = new EditText(activity);
        view.bindEditView(password);
        // The colours are read from resources, so the test does not depend on their values.
        int dim = activity.getResources().getColor(R.color.new_pwd_default);
        int lit = activity.getResources().getColor(R.color.new_pwd_high_light);

        // Before any text is typed the view is hidden.
        assertEquals(View.GONE, view.getVisibility());
        password.setText("abc");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertBars(view, lit, dim, dim);
        password.setText("abc123");
        assertBars(view, lit, lit, dim);
        password.setText("abc123!");
        assertBars(view, lit, lit, lit);
        // Clearing the text hides the view again and resets every bar to the dim colour.
        password.setText("");
        assertEquals(View.GONE, view.getVisibility());
        assertBars(view, dim, dim, dim);

        // The one-argument constructor must still set up its bars and the watcher.
        PswStrengthView madeInCode = new PswStrengthView(activity);
        EditText other = new EditText(activity);
        madeInCode.bindEditView(other);
        other.setText("abc123");
        assertBars(madeInCode, lit, lit, dim);
    }

    private static void assertBars(View view, int... colors) {
        int[] ids = {R.id.v_psw_l1, R.id.v_psw_l2, R.id.v_psw_l3};
        for (int i = 0; i < ids.length; i++) {
            // Each bar's background must be a ColorDrawable or the cast fails; the message names
            // bar 1 to 3.
            assertEquals("bar " + (i + 1), colors[i], ((ColorDrawable) view.findViewById(ids[i]).getBackground()).getColor());
        }
    }
}
