package launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * The device's keyboard as the app asks after it: Robolectric's InputMethodManager says the input method is never
 * active; on a phone it is active while a text field has focus in the window the user sees (the keyboard serves that
 * field). Named in src/test/resources/robolectric.properties, so the start and the tests have it.
 */
@Implements(InputMethodManager.class)
public class Keyboard extends ShadowInputMethodManager {

    @Implementation
    protected boolean isActive() {
        return Host.servedField() != null;
    }

    @Implementation
    protected boolean isActive(View view) {
        return view != null && view == Host.servedField();
    }
}
