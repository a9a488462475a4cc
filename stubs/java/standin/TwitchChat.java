// The Twitch chat stand-in (not Twitch's code): a small IRC server on 127.0.0.1:6667 answering what an IRC client sends
// the way Twitch's chat does. Twitch's sign-in is not rebuilt: PASS is taken as given. Each line typed on standard
// input, "<viewer> <message>", goes out as that viewer's PRIVMSG to every joined channel.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class TwitchChat implements AutoCloseable {
    private static final String HOST = ":tmi.twitch.tv ";

    private final ServerSocket serverSocket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    public TwitchChat(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Client client = new Client(serverSocket.accept());
                    clients.add(client);
                    new Thread(client).start();
                }
            } catch (IOException exception) {
                // the stand-in was closed
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The viewer's message, sent to each channel a client has joined. */
    public void say(String viewer, String message) {
        String source = ":" + viewer + "!" + viewer + "@" + viewer + ".tmi.twitch.tv PRIVMSG ";
        // Only the display-name tag is sent, while Twitch's tagged PRIVMSG also carries badges,
        // color, id, user-id and more.
        clients.forEach(client -> client.channels.forEach(channel -> client.send((client.tags ? "@display-name=" + viewer + " " : "") + source + channel + " :" + message)));
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Client client : clients) {
            client.socket.close();
        }
    }

    private static void log(String line) {
        System.out.println(line);
    }

    private class Client implements Runnable {
        final Socket socket;
        final PrintWriter out;
        final Set<String> channels = new CopyOnWriteArraySet<>();
        boolean tags;
        String nick;
        boolean user;
        boolean negotiating;
        boolean registered;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new PrintWriter(socket.getOutputStream(), true);
        }

        synchronized void send(String line) {
            out.print(line + "\r\n");
            out.flush();
        }

        /**
         * No PING ever goes to the client, while Twitch pings every few minutes and drops a
         * connection that does not answer.
         */
        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    handle(line);
                }
            } catch (IOException exception) {
                // the connection was closed
            }
            clients.remove(this);
            log("client " + nick + " left");
        }

        void handle(String line) {
            String[] words = line.split(" ");
            String command = words[0].toUpperCase();
            String argument = words.length > 1 ? words[1] : "";
            String rest = line.contains(" :") ? line.substring(line.indexOf(" :") + 2) : argument;
            log(command.equals("PASS") ? "< PASS (taken as given)" : "< " + line);
            if (command.equals("CAP") && argument.equals("LS")) {
                negotiating = true;
                send(HOST + "CAP * LS :twitch.tv/membership twitch.tv/tags twitch.tv/commands");
            } else if (command.equals("CAP") && argument.equals("REQ")) {
                tags |= rest.contains("twitch.tv/tags");
                // Every requested capability is acknowledged, while Twitch answers NAK to one it
                // does not know.
                send(HOST + "CAP * ACK :" + rest);
            } else if (command.equals("CAP") && argument.equals("END")) {
                negotiating = false;
                welcome();
            } else if (command.equals("NICK")) {
                nick = argument;
                welcome();
            } else if (command.equals("USER")) {
                user = true;
                welcome();
            } else if (command.equals("JOIN")) {
                for (String channel : argument.split(",")) {
                    channels.add(channel);
                    // No ROOMSTATE or USERSTATE follows the join, while Twitch sends both when the
                    // twitch.tv/commands capability is on.
                    send(":" + nick + "!" + nick + "@" + nick + ".tmi.twitch.tv JOIN " + channel);
                    send(":" + nick + ".tmi.twitch.tv 353 " + nick + " = " + channel + " :" + nick);
                    send(":" + nick + ".tmi.twitch.tv 366 " + nick + " " + channel + " :End of /NAMES list");
                    log(nick + " joined " + channel);
                }
            } else if (command.equals("PART")) {
                channels.remove(argument);
                send(":" + nick + "!" + nick + "@" + nick + ".tmi.twitch.tv PART " + argument);
            } else if (command.equals("PING")) {
                send(HOST + "PONG tmi.twitch.tv :" + rest);
            } else if (command.equals("QUIT")) {
                try {
                    socket.close();
                } catch (IOException exception) {
                    // already closed
                }
            } else if (!command.equals("PASS") && !command.equals("PONG")) {
                send(HOST + "421 " + nick + " " + command + " :Unknown command");
            }
        }

        void welcome() {
            if (!registered && nick != null && user && !negotiating) {
                registered = true;
                send(HOST + "001 " + nick + " :Welcome, GLHF!");
                send(HOST + "002 " + nick + " :Your host is tmi.twitch.tv");
                send(HOST + "003 " + nick + " :This server is rather new");
                send(HOST + "004 " + nick + " :-");
                send(HOST + "375 " + nick + " :-");
                send(HOST + "372 " + nick + " :You are in a maze of twisty passages, all alike.");
                send(HOST + "376 " + nick + " :>");
            }
        }
    }

    public static void main(String[] args) throws IOException {
        TwitchChat chat = new TwitchChat(6667);
        log("Twitch chat stand-in on 127.0.0.1:6667. Type: <viewer> <message>");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            int space = line.indexOf(' ');
            if (space > 0) {
                chat.say(line.substring(0, space), line.substring(space + 1));
            }
        }
        chat.close();
    }
}
