package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric is the app's host here: this class plays the part of the system for it. It starts the server
 * stand-in (unless -Dmetacloud.server names one), launches LaunchActivity as the launcher does, starts each
 * activity the app asks for, resumes the one below when the top one finishes, and lets the main thread and
 * the network settle. The app's own classes do everything else.
 */
public class Host {
    public static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastCount;
    private static long lastTap;
    private static Host current;

    /** Starts the server stand-in once per JVM and points the app at it. */
    public static synchronized void startServer() {
        if (server == null && System.getProperty("metacloud.server") == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("metacloud.server", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    public Host launch(Class<? extends Activity> launcher) {
        current = this;
        giveDevice();
        start(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
        settle();
        return this;
    }

    /**
     * The host gives the device what a user's phone has: the permissions the manifest asks for, granted as at
     * install, each service the manifest declares ready to bind, a gallery of a few pictures (Gallery) for the
     * picker to list, and a calendar (DeviceCalendar).
     */
    private static void giveDevice() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS | android.content.pm.PackageManager.GET_SERVICES);
            shadowOf(app).grantPermissions(info.requestedPermissions == null ? new String[0] : info.requestedPermissions);
            for (android.content.pm.ServiceInfo service : info.services == null ? new android.content.pm.ServiceInfo[0] : info.services) {
                android.app.Service instance = Robolectric.setupService(Class.forName(service.name).asSubclass(android.app.Service.class));
                shadowOf(app).setComponentNameAndServiceForBindService(
                        new android.content.ComponentName(app, service.name), instance.onBind(new Intent()));
            }
            Gallery.install(app);
            DeviceCalendar.install();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + intent.getComponent().getClassName() + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        if (top() != null && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause();
            if (noHistory(top())) {
                top().finish();
            }
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(requestCode);
    }

    /** As the system does, an activity the manifest marks noHistory is finished once another one covers it. */
    private static boolean noHistory(Activity activity) {
        try {
            return (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags
                    & android.content.pm.ActivityInfo.FLAG_NO_HISTORY) != 0;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts what the app asked for and closes what it finished, until nothing changes. */
    private boolean syncActivities() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while ((next = (ShadowActivity.IntentForResult) instrumentation("getNextStartedActivityForResult")) != null) {
            start(next.intent, next.requestCode);
            changed = true;
        }
        instrumentation("clearNextStartedActivities");
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.get(i);
            ShadowActivity finished = shadowOf(c.get());
            c.pause().stop().destroy();
            stack.remove(i);
            requestCodes.remove(i);
            changed = true;
            if (wasTop && top() != null) {
                if (requestCode >= 0) {
                    shadowOf(top()).receiveResult(c.getIntent(), finished.getResultCode(), finished.getResultIntent());
                }
                stack.get(stack.size() - 1).resume();
            }
        }
        return changed;
    }

    /** The started activities as the instrumentation records them (not public in Robolectric). */
    private static Object instrumentation(String method) {
        try {
            java.lang.reflect.Method m = ShadowInstrumentation.class.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(shadowOf(ShadowInstrumentation.getInstrumentation()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp"))
                    && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main thread, the app's clock moving 50 ms for every 10 ms of real time, for at least 1.5 s of the
     * app's time and until the network and the main thread have been quiet for a while (20 s at the most).
     */
    public void settle() {
        long start = System.currentTimeMillis();
        long clock = 0;
        int quiet = 0;
        while (System.currentTimeMillis() - start < 20000) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = syncActivities() | networkBusy();
            quiet = busy ? 0 : quiet + 1;
            if (quiet >= 8 && clock >= 1500) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            clock += 50;
            frame();
        }
        // One more frame, so that what the last tasks changed is laid out where the screen and the finger see it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        frame();
    }

    /**
     * What drawing a frame does for the views that show, which Robolectric does not draw: each moves on with its
     * scroller (computeScroll), so that a pager's page turn or a scroll in progress comes to its end. And each
     * activity's focused view is what getCurrentFocus() answers (Robolectric's activity answers only what it is told).
     */
    private void frame() {
        for (ActivityController<? extends Activity> c : stack) {
            shadowOf(c.get()).setCurrentFocus(c.get().getWindow().getDecorView().findFocus());
        }
        if (top() != null) {
            computeScroll(top().getWindow().getDecorView());
        }
        View window = window();
        if (window != null && top() != null && window != top().getWindow().getDecorView()) {
            computeScroll(window);
        }
    }

    private static void computeScroll(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** A dialog showing, unless the activity it belongs to is gone (the system removes that activity's windows). */
    private static boolean shows(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return dialog.isShowing() && !(c instanceof Activity && ((Activity) c).isDestroyed());
    }

    /** The window the user sees: the last dialog still showing, else the top activity. */
    public View window() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (shows(dialogs.get(i)) && dialogs.get(i).getWindow() != null) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The text field that has focus in the window the user sees, which the keyboard serves (Keyboard); else null. */
    static View servedField() {
        View window = current == null ? null : current.window();
        View focus = window == null ? null : window.findFocus();
        return focus != null && focus.onCheckIsTextEditor() ? focus : null;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A view the user sees: shown, and at least partly inside its window (not on a pager's page that is not the
     * current one, not scrolled out of its list, not below the fold).
     */
    private static boolean showing(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void collect(View v, List<View> out) {
        if (!showing(v)) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * A view by its id name, "name#n" for the n-th (from 0) visible view of that name, or "\"text\"" for the
     * visible view showing that text (its nearest clickable ancestor is what a tap reaches).
     */
    public View find(String ref) {
        View v = locate(ref);
        if (v == null || !ref.startsWith("\"")) {
            return v;
        }
        View c = clickable(v);
        return c.isClickable() ? c : v;
    }

    /** The view a tap reaches when the finger lands on v: v or its nearest clickable parent (the window's root if none). */
    private static View clickable(View v) {
        View c = v;
        while (!c.isClickable() && !c.isLongClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        return c;
    }

    /** The view of that id name ("name#n"), or the view showing that text, itself. */
    private View locate(String ref) {
        List<View> views = new ArrayList<>();
        View window = window();
        if (window != null) {
            collect(window, views);
        }
        if (ref.startsWith("\"")) {
            String text = ref.substring(1, ref.endsWith("\"") && ref.length() > 1 ? ref.length() - 1 : ref.length());
            for (View v : views) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    return v;
                }
            }
            return null;
        }
        String name = ref;
        int n = 0;
        if (ref.contains("#")) {
            name = ref.substring(0, ref.indexOf('#'));
            n = Integer.parseInt(ref.substring(ref.indexOf('#') + 1));
        }
        for (View v : views) {
            if (name.equals(idName(v)) && n-- == 0) {
                return v;
            }
        }
        return null;
    }

    private View require(String ref) {
        View v = locate(ref);
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + ref);
        }
        return v;
    }

    /**
     * A finger's tap at the centre of the part of the view that shows: a touch down and up through its window, so
     * that it reaches what the finger would (the view, or its nearest clickable parent). Returns false when what
     * it reaches is disabled (it takes the touch and does nothing).
     */
    public boolean tap(String ref) {
        View v = require(ref);
        // The app ignores a tap that comes within a second (wall clock) of the one before (utils.isFastDoubleClick);
        // a user's taps are that far apart.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return true;
            }
        }
        boolean enabled = clickable(v).isEnabled();
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = android.os.SystemClock.uptimeMillis();
        touch(v.getRootView(), t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
        touch(v.getRootView(), t, t + 100, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
        // The click the view posts runs now; the next tap counts its second from here.
        shadowOf(Looper.getMainLooper()).idle();
        lastTap = System.currentTimeMillis();
        settle();
        return enabled;
    }

    /** Swipes a finger up (or, with up, down) across the view, as a user does to see what is below (above) it. */
    public void scroll(String ref, boolean up) {
        drag(ref, false, up);
    }

    /** Swipes a finger right to left (or, with right, left to right) across the view, as a user turns a page. */
    public void swipe(String ref, boolean right) {
        drag(ref, true, right);
    }

    /** A finger dragged across the view, from 80% of its height (width, across) to 20%, or back the other way. */
    private void drag(String ref, boolean across, boolean back) {
        View v = require(ref);
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        float start = back ? 0.2f : 0.8f, end = back ? 0.8f : 0.2f;
        float fromX = across ? r.left + r.width() * start : r.exactCenterX(), toX = across ? r.left + r.width() * end : fromX;
        float fromY = across ? r.exactCenterY() : r.top + r.height() * start, toY = across ? fromY : r.top + r.height() * end;
        long t = android.os.SystemClock.uptimeMillis();
        touch(root, t, t, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 20; i++) {
            touch(root, t, t + 20 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 20, fromY + (toY - fromY) * i / 20);
        }
        if (across) {
            // A page is swiped: the finger lifts as it moves, so the pager flings on to the next page.
            touch(root, t, t + 420, MotionEvent.ACTION_UP, toX, toY);
        } else {
            // The finger rests before it lifts, so the list stops where it was dragged to rather than flinging on.
            touch(root, t, t + 600, MotionEvent.ACTION_MOVE, toX, toY);
            touch(root, t, t + 620, MotionEvent.ACTION_UP, toX, toY);
        }
        settle();
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The keyboard's action key (search, done...) in that text field. */
    public void enter(String ref) {
        View v = require(ref);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(ref + " is not a text field");
        }
        int action = ((EditText) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((EditText) v).onEditorAction(action != 0 ? action : android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Pulls a refresh layout down (refresh) or, with more, up (load more). */
    public void pull(String ref, boolean more) {
        View v = require(ref);
        if (!(v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            throw new IllegalArgumentException(ref + " is not a refresh layout");
        }
        if (more) {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v).autoLoadMore();
        } else {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v).autoRefresh();
        }
        settle();
    }

    public void type(String ref, String text) {
        View v = require(ref);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(ref + " is not a text field");
        }
        v.requestFocus();
        // As a keyboard types, the old text replaced: the caret, at the end of the text, moves on with what is typed.
        android.text.Editable editable = ((EditText) v).getText();
        android.text.Selection.setSelection(editable, editable.length());
        editable.replace(0, editable.length(), text);
        settle();
    }

    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (shows(dialogs.get(i))) {
                dialogs.get(i).onBackPressed();
                settle();
                return;
            }
        }
        if (top() != null) {
            // The back key itself, so that screens which handle it in onKeyDown see it.
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The screen as text: the activity, a dialog when one shows, new toasts, each visible view. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName());
        View window = window();
        if (top != null && window != top.getWindow().getDecorView()) {
            sb.append("  [dialog]");
        }
        sb.append('\n');
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastCount < toasts.size(); toastCount++) {
            sb.append("toast: ").append(toastText(toasts.get(toastCount))).append('\n');
        }
        if (window != null) {
            print(window, 0, sb);
        }
        return sb.toString();
    }

    /** The text of the last toast shown, null when none has shown. */
    public static String lastToast() {
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return toasts.isEmpty() ? null : toastText(toasts.get(toasts.size() - 1));
    }

    /** A toast's text: set on the toast, or (ToastUtils draws its own view) shown by a text view inside it. */
    private static String toastText(android.widget.Toast toast) {
        CharSequence text = toast.getView() == null ? null : textIn(toast.getView());
        if (text == null) {
            try {
                java.lang.reflect.Field f = shadowOf(toast).getClass().getDeclaredField("text");
                f.setAccessible(true);
                text = (CharSequence) f.get(shadowOf(toast));
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return text == null ? null : text.toString();
    }

    private static CharSequence textIn(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CharSequence text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private void print(View v, int depth, StringBuilder sb) {
        if (!showing(v)) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            sb.append("  ".repeat(Math.min(depth, 20))).append(id == null ? "-" : id)
                    .append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            if (v instanceof EditText && ((EditText) v).getHint() != null && text.length() == 0) {
                sb.append(" hint \"").append(((EditText) v).getHint()).append('"');
            }
            if (v instanceof android.widget.Checkable) {
                sb.append(((android.widget.Checkable) v).isChecked() ? " [on]" : " [off]");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), shown ? depth + 1 : depth, sb);
            }
        }
    }

    /**
     * Draws the window the user sees into a PNG file. Nothing here draws frames as a phone does, so the window is
     * drawn once and settled first: views that start loading on their first draw (SubsamplingScaleImageView decodes
     * its tiles from onDraw) have then drawn, as on a phone by the time the user looks.
     */
    public void screenshot(String file) throws IOException {
        View v = window();
        if (v == null) {
            throw new IllegalStateException("no window shows");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        settle();
        bitmap.eraseColor(0);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
