// Stand-in for the game's screen (not the game's code): every chat line, action-bar line and change to the world or a
// player is printed as one plain line, and kept in LINES.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Renderer {
    public static final List<String> LINES = Collections.synchronizedList(new ArrayList<>());

    public static void show(String line) {
        LINES.add(line);
        System.out.println(line);
    }
}
