// Stands in for the device's screen and finger: under Robolectric (the host here) no person taps the screen.
// Prints the visible screen (activity, dialog, texts with their view ids), writes a PNG of it and runs typed commands.
package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceConsole {

    /** what the runner (Robolectric) does for the console */
    public interface Host {
        /** runs the main looper's due work (and follows started / finished activities) */
        void idle();

        /** lets ms pass on the main looper's clock, running the work that falls due */
        void advance(long ms);

        /** the activity on top */
        Activity activity();

        /** the windows on screen: the top activity's first, then those over it (dialogs, pop-ups), the top one last */
        List<View> windows();

        /** the object that a web view hands its page's script under a name, or null */
        Object javascriptInterface(WebView view, String name);

        /** closes the app's screens and starts its launcher again, its stored data kept */
        void restart();

        /** opens a link as the system does when it is tapped in another app; false if no screen of the app takes it */
        boolean open(Uri uri);

        /** the dialog showing on top of it, or null */
        Dialog dialog();

        /** the last toast's text, or null */
        String toast();

        /** the phone's network switched on or off */
        void network(boolean on);

        /** what a web view was given: its page (the HTML or the address), then the scripts run in it since */
        List<String> page(WebView view);

        /** the client that the app set to answer a web view's page (its file input), or null */
        WebChromeClient chromeClient(WebView view);
    }

    private final Host host;
    private final PrintStream out;
    private final File pngDir;
    private int shot;

    public DeviceConsole(Host host, PrintStream out, File pngDir) {
        this.host = host;
        this.out = out;
        this.pngDir = pngDir;
    }

    public static final String HELP = "commands: screen | tap <text|id> | type <id|hint|-> <text> | scroll [up|down|left|right] | back"
            + " | wait [ms] | js <interface>.<method> [args] | file <accept type> | open <uri> | restart | drag <text|id> <text|id> | network on|off | quit";

    /** reads commands until quit or end of input */
    public void run(java.io.InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        out.println(HELP);
        screen();
        String line;
        while (true) {
            out.print("> ");
            out.flush();
            if ((line = reader.readLine()) == null) {
                return;
            }
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                return;
            }
            try {
                command(line);
            } catch (Exception e) {
                out.println("error: " + e);
            }
        }
    }

    public void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "screen":
                break;
            case "tap": {
                String what = line.substring(4).trim();
                View view = find(what, false);
                if (view == null) {
                    out.println("no view: " + what);
                    return;
                }
                tap(view, what);
                break;
            }
            case "type": {
                View view = find(parts[1], true);
                if (!(view instanceof EditText)) {
                    out.println("no text field: " + parts[1]);
                    return;
                }
                ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                break;
            }
            case "scroll": {
                int direction = parts.length > 1 && (parts[1].equals("up") || parts[1].equals("left")) ? -1 : 1;
                if (parts.length > 1 && (parts[1].equals("left") || parts[1].equals("right"))) {
                    ViewPager pager = pager(root(), direction);
                    if (pager == null) {
                        out.println("nothing to scroll");
                        return;
                    }
                    pager.setCurrentItem(pager.getCurrentItem() + direction, false);
                    break;
                }
                View view = scrollable(root(), direction);
                if (view == null) {
                    // at the list's end the finger pulls the list itself (to refresh or load more)
                    drag(root(), -direction * root().getHeight() * 2 / 3);
                    break;
                }
                view.scrollBy(0, direction * view.getHeight() * 2 / 3);
                break;
            }
            case "back": {
                Dialog dialog = host.dialog();
                View root = root();
                if (root == null) {
                    // no screen of the app left: the key goes to the phone's home screen
                } else if (dialog != null && root == dialog.getWindow().getDecorView()) {
                    dialog.onBackPressed();
                } else if (root == host.activity().getWindow().getDecorView()) {
                    Activity activity = host.activity();
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "wait": {
                long ms = parts.length > 1 ? Long.parseLong(parts[1]) : 1000;
                for (long t = 0; t < ms; t += 100) {
                    Thread.sleep(100);
                    host.advance(Math.min(100, ms - t));
                }
                break;
            }
            case "js":
                if (!js(line.substring(2).trim())) {
                    return;
                }
                break;
            case "file":
                if (!file(parts.length > 1 ? parts[1] : "")) {
                    return;
                }
                break;
            case "open":
                if (!host.open(Uri.parse(parts[1]))) {
                    out.println("no screen of the app opens " + parts[1]);
                    return;
                }
                break;
            case "restart":
                host.restart();
                break;
            case "drag": {
                View from = parts.length > 2 ? find(parts[1], false) : null;
                View to = parts.length > 2 ? find(parts[2], false) : null;
                if (from == null || to == null || !press(from, to)) {
                    out.println("cannot drag: " + line.substring(4).trim());
                    return;
                }
                break;
            }
            case "network":
                host.network(parts.length < 2 || !parts[1].equals("off"));
                break;
            default:
                out.println(HELP);
                return;
        }
        host.idle();
        screen();
    }

    /** the window on top that takes the keys and swipes: a floating window that can't take focus (a floating player) is passed over */
    private View root() {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            if (!floating(windows.get(i))) {
                return windows.get(i);
            }
        }
        return windows.isEmpty() ? null : windows.get(0);
    }

    /** a pop-up or a floating window lets a finger through to the window under it; other windows take it */
    private static boolean letsThrough(View window) {
        return window.getClass().getName().contains("Popup") || floating(window);
    }

    /** a window added by the app that neither takes focus nor holds the touches outside it (FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCH_MODAL) */
    private static boolean floating(View window) {
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & flags) == flags
                && !window.getClass().getName().contains("Popup");
    }

    /** the view that a finger finds by text or id (a field also by hint; "-" is the first field), the top window first */
    private View find(String what, boolean field) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = field && what.equals("-") ? firstField(windows.get(i)) : find(windows.get(i), what, field);
            if (found != null || !letsThrough(windows.get(i))) {
                return found;
            }
        }
        return null;
    }

    /** a tap: on a link inside a text, on a list's row, else on the nearest clickable view */
    private void tap(View view, String what) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                if (!what.equals(text.toString()) && (linked.contains(what) || what.contains(linked))) {
                    span.onClick(view);
                    return;
                }
            }
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return;
            }
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : view).performClick();
    }

    /** a long press on a list's item, then the finger moves onto another item of that list and lifts (a RecyclerView's row is moved with it) */
    private boolean press(View from, View to) {
        from = row(from);
        if (from.getParent() instanceof RecyclerView) {
            // the finger rests on the row past the long press, moves it a little past the other row's middle and lifts
            View window = root();
            to = row(to);
            int[] start = new int[2];
            int[] end = new int[2];
            from.getLocationInWindow(start);
            to.getLocationInWindow(end);
            float x = start[0] + from.getWidth() / 2f;
            float y = start[1] + from.getHeight() / 2f;
            float dx = end[0] - start[0] + Integer.signum(end[0] - start[0]) * to.getWidth() / 4f;
            float dy = end[1] - start[1] + Integer.signum(end[1] - start[1]) * to.getHeight() / 4f;
            long down = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            host.advance(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout());
            for (int step = 1; step <= 10; step++) {
                host.advance(16);
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            return true;
        }
        if (!(from.getParent() instanceof AdapterView) || ((AdapterView<?>) from.getParent()).getOnItemLongClickListener() == null) {
            return false;
        }
        AdapterView<?> list = (AdapterView<?>) from.getParent();
        int position = list.getPositionForView(from);
        list.getOnItemLongClickListener().onItemLongClick(list, from, position, list.getItemIdAtPosition(position));
        int[] at = new int[2];
        int[] origin = new int[2];
        to.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + to.getWidth() / 2f;
        float y = at[1] - origin[1] + to.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** the list's row (an item of an AdapterView or a RecyclerView) that holds a view */
    private static View row(View view) {
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView) && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** a finger pressed at the window's middle and moved dy pixels */
    private static void drag(View window, int dy) {
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 2f - dy / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** calls a method of a web view's JavaScript interface as the page's script does (on the bridge's thread) */
    private boolean js(String call) throws Exception {
        String[] parts = call.split("\\s+", 2);
        int dot = parts[0].indexOf('.');
        Object bridge = null;
        for (View window : host.windows()) {
            WebView web = dot < 0 ? null : webView(window);
            Object found = web == null ? null : host.javascriptInterface(web, parts[0].substring(0, dot));
            bridge = found != null ? found : bridge;
        }
        if (bridge == null) {
            out.println("no such JavaScript interface on screen: " + parts[0]);
            return false;
        }
        String name = parts[0].substring(dot + 1);
        String rest = parts.length > 1 ? parts[1] : "";
        for (Method method : bridge.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // one parameter takes the rest of the line whole (a JSON text may hold spaces)
            String[] args = types.length == 0 ? new String[0] : types.length == 1 ? new String[]{rest} : rest.split("\\s+");
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class) || args.length != types.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = value(types[i], args[i]);
            }
            Object target = bridge;
            method.setAccessible(true);
            Object[] outcome = new Object[1];
            Thread thread = new Thread(() -> {
                // the bridge's thread has a looper, as on a phone
                Looper.prepare();
                try {
                    outcome[0] = "= " + method.invoke(target, values);
                } catch (InvocationTargetException e) {
                    outcome[0] = "error: " + e.getCause();
                } catch (Exception e) {
                    outcome[0] = "error: " + e;
                }
                // what the call handed the looper runs, then the thread ends
                Looper.myLooper().quitSafely();
                Looper.loop();
            }, "JavaBridge");
            thread.start();
            for (int t = 0; thread.isAlive() && t < 200; t++) {
                thread.join(50);
                host.idle();
            }
            out.println(method.getReturnType() == void.class && String.valueOf(outcome[0]).startsWith("= ") ? "(done)" : outcome[0]);
            return true;
        }
        out.println("no method " + name + " with " + (rest.isEmpty() ? 0 : rest.split("\\s+").length) + " argument(s)");
        return false;
    }

    /** the page's file input (an accept type) asks the web view on screen for a file; what the page receives is printed when it comes */
    private boolean file(String accept) {
        WebView web = null;
        for (View window : host.windows()) {
            WebView found = webView(window);
            web = found != null ? found : web;
        }
        WebChromeClient client = web == null ? null : host.chromeClient(web);
        if (client == null) {
            out.println("no web page on screen");
            return false;
        }
        if (!client.onShowFileChooser(web, files -> out.println("== the page's file input receives "
                + (files == null ? "null" : Arrays.toString(files))), new FileInput(accept))) {
            out.println("the app leaves the file input to the web view");
        }
        return true;
    }

    /** what a page's file input asks the browser for: one file of an accept type */
    public static class FileInput extends WebChromeClient.FileChooserParams {
        private final String accept;

        public FileInput(String accept) {
            this.accept = accept;
        }

        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{accept};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType(accept.isEmpty() ? "*/*" : accept);
        }
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(text);
        } else if (type == float.class || type == Float.class) {
            return Float.valueOf(text);
        }
        return text;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** prints the screen and writes its PNG */
    public void screen() {
        Activity activity = host.activity();
        out.println("== " + (activity == null ? "the app has no screen left (restart starts it again)" : activity.getClass().getName()));
        Dialog dialog = host.dialog();
        List<View> windows = host.windows();
        for (View window : windows) {
            if (dialog != null && window == dialog.getWindow().getDecorView()) {
                out.println("== dialog " + dialog.getClass().getSimpleName());
            } else if (window != windows.get(0)) {
                out.println(letsThrough(window) ? "== pop-up" : "== window");
            }
            print(window, 1);
        }
        String toast = host.toast();
        if (toast != null) {
            out.println("== toast: " + toast);
        }
        if (!windows.isEmpty()) {
            out.println("== png: " + png(windows));
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0 || view instanceof EditText || (id != null || view.getContentDescription() != null) && view.isClickable()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view instanceof EditText ? "[edit] " : view.isClickable() ? "[tap] " : "");
            line.append(text == null ? "" : "\"" + text.toString().replace('\n', ' ') + "\"");
            if (view.getContentDescription() != null) {
                line.append("(\"").append(view.getContentDescription()).append("\")");
            }
            if (id != null) {
                line.append(" #").append(id);
            }
            out.println(line);
        }
        if (view instanceof WebView) {
            for (String page : host.page((WebView) view)) {
                for (String shown : page.contains("<") ? text(page) : Collections.singletonList(page)) {
                    out.println(String.format("%" + (2 * depth + 2) + "s[web] %s", "", shown));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /** a page's text as a browser shows it: no head, scripts, styles or comments, a line a block */
    private static List<String> text(String html) {
        String text = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>|<!--.*?-->", "")
                .replaceAll("(?i)<(br|/?(p|div|h\\d|ul|ol|li|dl|dt|dd|section|table|tr))\\b[^>]*>", "\n").replaceAll("<[^>]*>", "");
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY).toString().trim();
            if (!line.isEmpty()) {
                lines.add("\"" + line + "\"");
            }
        }
        return lines;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** the first visible view whose id name or text (a field's: or hint) is what, else whose text contains it */
    static View find(View root, String what, boolean field) {
        View exact = find(root, what, true, field);
        return exact != null ? exact : find(root, what, false, field);
    }

    private static View firstField(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String what, boolean exact, boolean field) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (what.equals(idName(view)) || exact && view.isClickable() && what.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            CharSequence hint = field && view instanceof EditText ? ((TextView) view).getHint() : null;
            if (exact ? text.equals(what) || what.equals(String.valueOf(hint)) : text.contains(what)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, exact, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the innermost visible pager that turns to the next (1) or previous (-1) page under a finger */
    private static ViewPager pager(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = pager(group.getChildAt(i), direction);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof ViewPager && view.canScrollHorizontally(direction)) {
            // a pager the app locks against swiping doesn't take the finger
            MotionEvent finger = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
            boolean takes = view.onTouchEvent(finger);
            finger.setAction(MotionEvent.ACTION_CANCEL);
            view.onTouchEvent(finger);
            finger.recycle();
            return takes ? (ViewPager) view : null;
        }
        return null;
    }

    private static View scrollable(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(direction)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i), direction);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String png(List<View> windows) {
        try {
            View decor = windows.get(0);
            int width = Math.max(decor.getWidth(), 1);
            int height = Math.max(decor.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            for (View window : windows.subList(1, windows.size())) {
                // each window where the window manager puts it: by its gravity and offsets, dimming what is under it
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                Rect place = new Rect();
                Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(),
                        window.getHeight(), new Rect(0, 0, width, height), params.x, params.y, place);
                canvas.save();
                canvas.translate(place.left, place.top);
                window.draw(canvas);
                canvas.restore();
            }
            pngDir.mkdirs();
            File file = new File(pngDir, String.format("screen-%03d.png", ++shot));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            return file.getPath();
        } catch (Exception e) {
            return "(not written: " + e + ")";
        }
    }
}
