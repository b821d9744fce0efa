/*
 * Builds a one-screen Android interface in code that turns typed text into Base64. onCreate sets
 * up the layout, then adds a banner ad, a button, an edit field and a result view, from top to
 * bottom in that order. Tapping the button encodes the field's UTF-8 bytes and shows the result.
 * Tapping the result copies it to the clipboard. Touch listeners on the layout and the button hide
 * the soft keyboard.
 */
package elena.base64encoder;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the activity itself, because inside the anonymous listeners below `this` would mean
     * the listener, and the Toast needs a Context.
     */
    final Context context = this;
    EditText input;
    ArrayList<String> movieList = new ArrayList<>();
    ScrollView scrollLayout;
    LinearLayout linearLayout;
    LinearLayout linearLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar and the status bar share one blue. Setting the status bar colour needs
        // Lollipop or later, hence the version check.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3232ff")));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#3232ff"));
        }
        setContentView(R.layout.activity_main);
        scrollLayout = new ScrollView(this);
        // This second call replaces the inflated XML layout, so only the views built here are
        // shown.
        setContentView(scrollLayout);
        linearLayout = new LinearLayout(this);
        // A ScrollView holds one child, so every widget goes into this vertical layout, which
        // scrolls as a whole.
        scrollLayout.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.parseColor("#DAF3FF"));
        scrollLayout.setBackgroundColor(Color.parseColor("#DAF3FF"));

        //ADMOB SDK - initialize admob application id
        try {
            // Any exception in ad setup is caught and ignored, so the button, field and result
            // view are still built.
            MobileAds.initialize(this, getString(R.string.admob_app_id));

            //create AdView programmatically
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getString(R.string.banner));

            //create the AdRequest and load the banner
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The ad view is added before the other widgets, so it stays first, at the top of the
            // screen.
            linearLayout.addView(mAdView);
            mAdView.loadAd(adRequestBuilder.build());
        } catch (Exception ex) {
        }

        Button button = new Button(this);
        button.setText("Do The Conversion");
        button.setLayoutParams(new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        button.setTextColor(Color.parseColor("#DAF3FF"));
        button.setBackgroundColor(Color.parseColor("#3232ff"));
        linearLayout.addView(button);


        final EditText myEditText = new EditText(this);
        myEditText.setLayoutParams(new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        myEditText.setText("This is a sample text to convert to Base64.");
        linearLayout.addView(myEditText);

        final TextView resultView = new TextView(getApplicationContext());
        resultView.setText("");
        resultView.setTextColor(Color.BLACK);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        resultView.setTypeface(null, Typeface.BOLD);
        resultView.setPadding(10, 10, 10, 10);
        linearLayout.addView(resultView);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // DEFAULT flags end the output with a newline and break lines longer than 76
                    // characters. For example, the 43-byte sample text makes 14 full 3-byte groups
                    // plus one byte left over. That gives 60 characters ending in two '=' signs,
                    // on one line.
                    String enc = Base64.encodeToString(myEditText.getText().toString().getBytes("UTF-8"), Base64.DEFAULT);

                    resultView.setText(enc);
                } catch (Exception ex) {
                    // getBytes with a named charset declares a checked exception. Any failure
                    // shows its message in place of the encoding.
                    resultView.setText(ex.getMessage());
                }
            }
        });

        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before Honeycomb only the older android.text ClipboardManager exists. Later
                // versions use ClipData. Both branches copy exactly what the view shows, which may
                // be empty text or an error message.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(resultView.getText().toString());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", resultView.getText().toString());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, "Copied Text to clipboard.", Toast.LENGTH_LONG).show();
            }
        });

        // Returning false leaves the touch unconsumed, so hiding the keyboard does not block other
        // handling of the same touch.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                                return false;
                                            }
                                        }
        );
        button.setOnTouchListener(new View.OnTouchListener() {
                                      @Override
                                      public boolean onTouch(View v, MotionEvent event) {
                                          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                          // Also false here, so the button's click listener still
                                          // fires after the keyboard is hidden.
                                          return false;
                                      }
                                  }
        );


    }

}
