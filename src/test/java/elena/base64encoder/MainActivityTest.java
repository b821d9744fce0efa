/*
 * Robolectric tests that start MainActivity and check its layout, its Base64 conversion, copying
 * the result and hiding the keyboard. The setup finds the views by their position in the layout,
 * so each test depends on that child order.
 */
package elena.base64encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    LinearLayout page;
    Button button;
    EditText field;
    TextView result;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content view's first child is a ScrollView that holds the page. The page's children
        // are the ad at 0, the button at 1, the field at 2 and the result at 3, and reordering the
        // layout breaks these casts.
        ScrollView scroll = (ScrollView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page = (LinearLayout) scroll.getChildAt(0);
        button = (Button) page.getChildAt(1);
        field = (EditText) page.getChildAt(2);
        result = (TextView) page.getChildAt(3);
    }

    @Test
    public void opensTheBluePage() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(Color.parseColor("#3232ff"), activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#DAF3FF"), ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(LinearLayout.VERTICAL, page.getOrientation());
    }

    @Test
    public void bannerSitsAboveTheButton() {
        assertTrue(page.getChildAt(0) instanceof AdView);
        assertEquals("Do The Conversion", button.getText().toString());
    }

    @Test
    public void convertsTheFieldToBase64OfItsUtf8Bytes() {
        // No text is set first, so this click converts the field's initial text.
        button.performClick();
        assertEquals("VGhpcyBpcyBhIHNhbXBsZSB0ZXh0IHRvIGNvbnZlcnQgdG8gQmFzZTY0Lg==\n", result.getText().toString());

        // This input is longer than 57 UTF-8 bytes. 57 bytes encode to 76 characters, so the
        // expected output breaks after its 76th character and ends each line with a newline.
        field.setText("Grüße aus der Küche: dieser Satz ist länger als siebenundfünfzig Bytes.");
        button.performClick();
        assertEquals("R3LDvMOfZSBhdXMgZGVyIEvDvGNoZTogZGllc2VyIFNhdHogaXN0IGzDpG5nZXIgYWxzIHNpZWJl\n"
                + "bnVuZGbDvG5memlnIEJ5dGVzLg==\n", result.getText().toString());

        field.setText("");
        button.performClick();
        // Empty input gives an empty result, with no trailing newline.
        assertEquals("", result.getText().toString());
    }

    @Test
    public void tappingTheResultCopiesIt() {
        button.performClick();
        result.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copied Text", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals(result.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Text to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchesHideTheKeyboardAndGoOn() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        // The page's touch listener must return false, so the touch is not consumed and still
        // reaches the child views.
        assertFalse(shadowOf(page).getOnTouchListener().onTouch(page, touch(MotionEvent.ACTION_DOWN)));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        field.setText("Hi");
        imm.showSoftInput(field, 0);
        // A touch that goes straight to the button must also hide the keyboard, not only a touch
        // on the page.
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // Android posts the click from ACTION_UP to the main looper, so the result updates only
        // after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SGk=\n", result.getText().toString());
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Builds a single event at point (1,1) with no meta state, using the same time for the
        // down time and the event time.
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }
}
