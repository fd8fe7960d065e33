package whatsapp.scan.whatscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * The start program (mvn -B -Pstart test): runs the app under Robolectric as Android would.
 * Robolectric creates the manifest's application (MyApp) and calls onCreate; then the launcher
 * activity starts from a MAIN/LAUNCHER intent, and each activity the app starts follows in turn.
 * Each screen's class and texts (dialogs too) are printed; the last screen is drawn to
 * target/start-last-screen.png (Robolectric's NATIVE graphics finds no font family on these
 * machines, so the default graphics mode draws it).
 * Splash stops at its native-library check (its store dialog stays on screen). The start goes on
 * behind it: on a first run (MyApp's start count is 1) at the language choice screen; then, on the
 * next run, at the screen Splash's own routing (goToNextScreen) picks.
 * App classes are found by name, so the program builds while screens of other areas are not in
 * the build yet; those are reported as such.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String LANGUAGE_CHOICE = "whatsapp.scan.whatscan.ui.activity.LanguageChoiceActivity";
    private static final long SETTLE_MS = 12_000;

    private Activity last;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("== Application " + app.getClass().getName() + " (onCreate ran)");

        say("== Run 1");
        int starts = MmkvStore.Holder.INSTANCE.getInt2("SP_START_APP_COUNT", 0);
        Activity splash = runFrom(launcherIntent(app));
        if (splash != null && !splash.isFinishing()) {
            say("-- " + name(splash) + " stays at its check; going on behind it");
            if (starts <= 1) {
                say("-- first run (start count " + starts + "): the screen the check guards");
                runFrom(new Intent().setClassName(app, LANGUAGE_CHOICE));
            }
        }

        say("== Run 2 (next start of the launcher)");
        splash = runFrom(launcherIntent(app));
        if (splash != null && !splash.isFinishing()) {
            say("-- " + name(splash) + " stays at its check; going on behind it with its routing (goToNextScreen)");
            try {
                splash.getClass().getMethod("goToNextScreen").invoke(splash);
            } catch (ReflectiveOperationException e) {
                say("   routing failed: " + rootCause(e));
            }
            idle();
            follow(splash);
        }
        writePng();
    }

    private Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no MAIN/LAUNCHER activity");
        }
        return main.setClassName(app, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the intent's activity, then each activity that one starts, in turn. */
    private Activity runFrom(Intent intent) {
        Activity first = launch(intent);
        if (first != null) {
            follow(first);
        }
        return first;
    }

    private void follow(Activity from) {
        Intent next = nextStarted(from);
        while (next != null) {
            Activity a = launch(next);
            next = a == null ? null : nextStarted(a);
        }
    }

    private Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private Activity launch(Intent intent) {
        String className = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (className == null) {
            say("-> " + intent + ": leaves the app");
            return null;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("-> " + className + ": not in the build yet");
            return null;
        }
        say("-> " + className);
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.setup();
            idle();
        } catch (Throwable t) {
            say("   stops: " + rootCause(t));
        }
        Activity activity = controller.get();
        last = activity;
        show(activity, dialogsBefore);
        return activity;
    }

    private void show(Activity activity, int dialogsBefore) {
        View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        if (root != null) {
            collect(root, texts);
        }
        say("   screen " + name(activity) + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogsBefore; i < dialogs.size(); i++) {
            Dialog d = dialogs.get(i);
            List<String> dialogTexts = new ArrayList<>();
            if (d.getWindow() != null) {
                collect(d.getWindow().getDecorView(), dialogTexts);
            }
            say("   dialog " + d.getClass().getSimpleName() + (d.isShowing() ? "" : " (closed)") + ": " + dialogTexts);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SETTLE_MS));
    }

    /** Draws the last screen (and a dialog on it) to target/start-last-screen.png. */
    private void writePng() throws Exception {
        if (last == null || last.getWindow() == null) {
            return;
        }
        View view = last.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == last && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView();
        }
        int width = 720;
        int height = 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File out = new File("target/start-last-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        say("== Last screen " + name(last) + " drawn to " + out.getAbsolutePath());
    }

    private static String name(Activity a) {
        return a.getClass().getName();
    }

    private static String rootCause(Throwable t) {
        Throwable c = t;
        while (c.getCause() != null && c.getCause() != c) {
            c = c.getCause();
        }
        StackTraceElement[] at = c.getStackTrace();
        return c + (at.length > 0 ? " at " + at[0] : "");
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
