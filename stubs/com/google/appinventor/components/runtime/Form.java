// Stand-in for App Inventor's runtime Form (a screen), which no registry serves.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * A screen: on creation it lays out a vertical arrangement, runs the screen's $define and then
 * sends its Initialize event.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    /** Where the screen's visible components go. */
    LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public abstract void $define();

    public void Title(String title) {
        setTitle(title);
    }

    public void finishActivityWithTextResult(String result) {
        setResult(RESULT_OK, new Intent().putExtra("APP_INVENTOR_RESULT", result));
        finish();
    }
}
