// Stand-in for App Inventor's runtime Button, which no registry serves.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A button in the form's layout; a tap sends its Click event.
 */
public class Button implements Component {
    private final android.widget.Button view;

    public Button(Form container) {
        view = new android.widget.Button(container);
        view.setOnClickListener(tapped -> Click());
        container.layout.addView(view);
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void Enabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public View getView() {
        return view;
    }
}
