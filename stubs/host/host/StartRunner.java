// Host stand-in (Robolectric): the start command. Runs the app as a device would, from the
// manifest's Application and launcher activity, following every started activity; prints each
// screen (texts with their view ids, toasts, dialogs), saves a PNG of it under target/screens/, and
// plays the user's steps given in -Dsteps ("type:<id>=<text>", "click:<id>", "back", separated by
// ";"; the text "$sms" is the last SMS code the backend stand-in sent).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartRunner {
    private final File screens = new File("target/screens");
    private final List<Activity> stack = new ArrayList<>();
    private Activity current;
    private int shot;
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // As a debug build: ARouter names the path of a route whose screen is not built.
        ARouter.openDebug();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        open(launch);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("\n>>> step: " + step);
            if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("click:")) {
                // As a touch: it reaches the nearest view that takes clicks.
                View touched = find(step.substring(6));
                while (!touched.isClickable() && touched.getParent() instanceof View) {
                    touched = (View) touched.getParent();
                }
                touched.performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                String text = kv[1].equals("$sms") ? Backend.get().state.lastSmsCode : kv[1];
                ((TextView) find(kv[0])).setText(text);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            if (!settle()) {
                show();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        stack.add(current);
        show();
        settle();
    }

    /** Lets the main thread (its clock moving as real time does) and the network work, then follows any activity started meanwhile. */
    private boolean settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        printToast();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            System.out.println("\n--> started " + next.getComponent().getClassName());
            open(next);
            return true;
        }
        // A screen that closed uncovers the one below it.
        stack.removeIf(Activity::isFinishing);
        if (current.isFinishing() && !stack.isEmpty()) {
            Activity closed = current;
            current = stack.get(stack.size() - 1);
            System.out.println("\n<-- back to " + current.getClass().getName());
            try {
                shadowOf(current).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
            } catch (RuntimeException notForResult) {
                // It was not started for a result.
            }
            if (!settle()) {
                show();
            }
            return true;
        }
        return false;
    }

    private void show() throws Exception {
        System.out.println("\n=== screen: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        printToast();
        // Drawn first: a pager finishes its scroll when it draws.
        save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "  ");
        for (Dialog dialog : showingDialogs()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), current.getClass().getSimpleName() + "-dialog");
        }
    }

    private void printToast() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            // utilcode's toasts carry their text in a view of their own.
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null ? text : textOf(ShadowToast.getLatestToast().getView())).replace('\n', ' '));
        }
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    private void print(View view, String indent) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "(hint) " + text.getHint();
            if (!shown.isEmpty()) {
                System.out.println(indent + idName(view) + ": " + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    /** Shown and within the window: a pager's other pages are not. */
    private boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    /** The first on-screen view with this id name; "name#n" takes the n-th (tabs share ids). */
    private View find(String id) {
        String[] nameAndIndex = id.split("#", 2);
        int index = nameAndIndex.length > 1 ? Integer.parseInt(nameAndIndex[1]) : 1;
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : showingDialogs()) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(current.getWindow().getDecorView());
        List<View> found = new ArrayList<>();
        for (View root : roots) {
            find(root, nameAndIndex[0], found);
        }
        if (found.size() < index) {
            throw new IllegalArgumentException("no view with id " + id + " on " + current.getClass().getName());
        }
        return found.get(index - 1);
    }

    private void find(View view, String id, List<View> found) {
        if (onScreen(view) && idName(view).equals(id)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void save(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
