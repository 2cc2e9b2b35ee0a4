/*
 * Launches MainActivity under Robolectric with native graphics, runs the main looper through two
 * seconds of simulated time, then reports what the screen holds. start drives the flow; print
 * walks the visible view tree depth-first and texts flattens one row's texts, both recursively.
 * The decor view is finally drawn into a bitmap at its laid-out size and saved as PNG.
 */
package threads.server;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: run with -Dtest=StartApp): Robolectric is the host. It
 * starts MainActivity, lets it settle, prints the visible views with their texts and the list rows,
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-hdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            // Twenty idles of 100 ms advance the paused main looper two simulated seconds, so
            // delayed posts run before any view is read.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            scenario.onActivity(activity -> {
                View root = activity.getWindow().getDecorView();
                print(root, 0);
                RecyclerView list = activity.findViewById(R.id.recycler_files);
                System.out.println("list rows: " + list.getAdapter().getItemCount());
                // Only rows currently attached as children are printed, which can be fewer than
                // the adapter's item count.
                for (int i = 0; i < list.getChildCount(); i++) {
                    System.out.println("  row " + i + ": " + texts(list.getChildAt(i)));
                }
                // The bitmap matches the decor view's laid-out size; NATIVE graphics mode is what
                // makes draw paint real pixels into it.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The relative path resolves against the working directory; if target is missing,
                // opening the stream throws.
                File file = new File("target/start.png");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // The onActivity lambda cannot throw checked exceptions, so the IOException is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " written to " + file.getAbsolutePath());
            });
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level, with class name, id entry
     * name and quoted text; an invisible or gone view is skipped with its whole subtree.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The NO_ID check is needed because getResourceEntryName throws for an id that is not a
        // resource.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        // RecyclerView children are not descended into, since the rows are listed separately by
        // start.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * Joins the texts of every TextView under view with " | " in child order, with no separator
     * before the first; a row holding a name view and a size view yields "name | size". Unlike
     * print, it ignores visibility.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(all.length() == 0 ? "" : " | ").append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
