// Stands in for the device's screen and finger: under Robolectric (the host here) no person taps the screen.
// Prints the visible screen (activity, dialog, texts with their view ids), writes a PNG of it and runs typed commands.
package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class DeviceConsole {

    /** what the runner (Robolectric) does for the console */
    public interface Host {
        /** runs the main looper's due work (and follows started / finished activities) */
        void idle();

        /** the activity on top */
        Activity activity();

        /** the dialog showing on top of it, or null */
        Dialog dialog();

        /** the last toast's text, or null */
        String toast();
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

    public static final String HELP = "commands: screen | tap <text|id> | type <id> <text> | scroll [up|down|left|right] | back | wait [ms] | quit";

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
                View view = find(root(), what);
                if (view == null) {
                    out.println("no view: " + what);
                    return;
                }
                View clickable = view;
                while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                (clickable != null && clickable.isClickable() ? clickable : view).performClick();
                break;
            }
            case "type": {
                View view = find(root(), parts[1]);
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
                    out.println("nothing to scroll");
                    return;
                }
                view.scrollBy(0, direction * view.getHeight() * 2 / 3);
                break;
            }
            case "back": {
                Dialog dialog = host.dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    Activity activity = host.activity();
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "wait": {
                long ms = parts.length > 1 ? Long.parseLong(parts[1]) : 1000;
                for (long t = 0; t < ms; t += 100) {
                    Thread.sleep(100);
                    host.idle();
                }
                break;
            }
            default:
                out.println(HELP);
                return;
        }
        host.idle();
        screen();
    }

    private View root() {
        Dialog dialog = host.dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = host.activity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** prints the screen and writes its PNG */
    public void screen() {
        Activity activity = host.activity();
        out.println("== " + (activity == null ? "(no activity)" : activity.getClass().getName()));
        if (activity != null) {
            print(activity.getWindow().getDecorView(), 1);
        }
        Dialog dialog = host.dialog();
        if (dialog != null) {
            out.println("== dialog " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), 1);
        }
        String toast = host.toast();
        if (toast != null) {
            out.println("== toast: " + toast);
        }
        if (activity != null) {
            out.println("== png: " + png(activity.getWindow().getDecorView(), dialog));
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0 || view instanceof EditText || id != null && view.isClickable()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view instanceof EditText ? "[edit] " : view.isClickable() ? "[tap] " : "");
            line.append(text == null ? "" : "\"" + text.toString().replace('\n', ' ') + "\"");
            if (id != null) {
                line.append(" #").append(id);
            }
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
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

    /** the first visible view whose id name or text is what, else whose text contains it */
    static View find(View root, String what) {
        View exact = find(root, what, true);
        return exact != null ? exact : find(root, what, false);
    }

    private static View find(View view, String what, boolean exact) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (what.equals(idName(view))) {
            return view;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (exact ? text.equals(what) : text.contains(what)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, exact);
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

    private String png(View decor, Dialog dialog) {
        try {
            int width = Math.max(decor.getWidth(), 1);
            int height = Math.max(decor.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            if (dialog != null) {
                View dialogView = dialog.getWindow().getDecorView();
                canvas.drawColor(0x66000000);
                canvas.save();
                canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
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
