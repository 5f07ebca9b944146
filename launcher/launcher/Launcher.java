package launcher;

import android.app.QueuedWork;

import com.evsavel.MetaCloud.Activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The start: MyApp (from the manifest), then LaunchActivity, driven by typed lines (README lists them), from the
 * file named by -Dlaunch.script first when given, then from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Launcher {

    @Test
    public void run() throws Exception {
        // A phone keeps an app's data between starts: with -Ddevice.dir (tools/start.sh names one) the app's data
        // folder is filled from it before MyApp is created (the application is created lazily, on first use), and
        // written back, with the server stand-in's state, when the run ends. The data then lives in a folder of its
        // own that Robolectric's temporary folder only links to: Robolectric's shutdown hook empties its temporary
        // folders (not following links), and may run before the save when the app ends the process itself.
        Path keep = System.getProperty("device.dir") == null ? null : Paths.get(System.getProperty("device.dir"));
        Path link = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.evsavel.MetaCloud-dataDir");
        Path live = keep == null ? null : Files.createTempDirectory("metacloud-device");
        if (live != null) {
            if (Files.isDirectory(keep)) {
                copy(keep, live);
            }
            Files.delete(link);
            Files.createSymbolicLink(link, live);
        }
        // The app may end the process itself (System.exit, as back twice on the main screen does): save then too.
        Thread onExit = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(keep, live);
                    delete(live);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Runtime.getRuntime().addShutdownHook(onExit);
        try {
            Host.startServer();
            Host host = new Host().launch(LaunchActivity.class);
            System.out.print(host.screen());
            String script = System.getProperty("launch.script");
            if (script != null && !script.isEmpty()) {
                try (BufferedReader in = new BufferedReader(new FileReader(script))) {
                    if (!drive(host, in)) {
                        return;
                    }
                }
            }
            drive(host, new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
        } finally {
            Runtime.getRuntime().removeShutdownHook(onExit);
            save(keep, live);
            delete(live);
        }
    }

    /**
     * Writes the app's data back to keep, and the server stand-in's state. The data is copied whole to a new folder
     * first, which then takes keep's place: keep is never left emptier than it was.
     */
    private static void save(Path keep, Path data) throws Exception {
        if (Host.server != null) {
            Host.server.save();
        }
        if (keep != null) {
            QueuedWork.waitToFinish();
            Path copy = keep.resolveSibling(keep.getFileName() + ".new");
            Path old = keep.resolveSibling(keep.getFileName() + ".old");
            delete(copy);
            copy(data, copy);
            delete(old);
            if (Files.isDirectory(keep)) {
                Files.move(keep, old);
            }
            Files.move(copy, keep);
            delete(old);
        }
    }

    /** Deletes that folder with all it holds, if it is there. */
    private static void delete(Path folder) {
        if (folder != null && Files.isDirectory(folder)) {
            try (Stream<Path> old = Files.walk(folder)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Returns false after quit. */
    private boolean drive(Host host, BufferedReader in) throws Exception {
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("//")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        if (!host.tap(line.substring(4).trim())) {
                            System.out.println("! disabled");
                        }
                        break;
                    case "scroll":
                        host.scroll(words[1], words.length > 2 && words[2].trim().equals("up"));
                        break;
                    case "swipe":
                        host.swipe(words[1], words.length > 2 && words[2].trim().equals("right"));
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        host.enter(words[1]);
                        break;
                    case "pull":
                        host.pull(words[1], false);
                        break;
                    case "push":
                        host.pull(words[1], true);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "show":
                        host.settle();
                        break;
                    case "shot":
                        host.screenshot(words.length > 1 ? words[1] : "screen.png");
                        System.out.println("saved " + (words.length > 1 ? words[1] : "screen.png"));
                        break;
                    case "quit":
                        return false;
                    default:
                        System.out.println("commands: tap ID[#n] | tap \"text\" | type ID text | enter ID | scroll ID [up] | swipe ID [right] | pull ID | push ID | back | show | shot FILE.png | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
        return true;
    }
}
