package launcher;

import com.evsavel.MetaCloud.Activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start: MyApp (from the manifest), then LaunchActivity, driven by typed lines (README lists them), from the
 * file named by -Dlaunch.script first when given, then from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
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
                        host.tap(line.substring(4).trim());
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
                        System.out.println("commands: tap ID[#n] | tap \"text\" | type ID text | enter ID | pull ID | push ID | back | show | shot FILE.png | quit");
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
