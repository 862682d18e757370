/*
 * Stand-in for the registry and registrar whois servers: listens on port 43 of the loopback
 * address and answers each query line with a file from a data folder (stubs/server/whois/), named
 * after the line with its spaces as '_', e.g. "domain example.org" -> domain_example.org (the
 * registry's reply), "example.org" -> example.org (a registrar's, or Afilias', reply). A line
 * with no file gets "NOT FOUND". The host names reach it through the hosts file in the same
 * folder (-Djdk.net.hosts.file=stubs/server/whois/hosts).
 */
package server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class WhoisStandIn {
  public static final int PORT = 43;

  private final File folder;
  private ServerSocket serverSocket;

  public WhoisStandIn(File folder) {
    this.folder = folder;
  }

  /** Runs on its own until killed: java server.WhoisStandIn [data folder]. */
  public static void main(String[] args) throws IOException {
    WhoisStandIn standIn = new WhoisStandIn(new File(args.length > 0 ? args[0] : "stubs/server/whois"));
    standIn.start();
    System.out.println("whois stand-in on port " + PORT);
  }

  public synchronized void start() throws IOException {
    serverSocket = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
    final ServerSocket listening = serverSocket;
    Thread thread = new Thread(() -> {
      while (!listening.isClosed()) {
        try (Socket socket = listening.accept()) {
          answer(socket);
        } catch (IOException e) {
          // Closed by stop(), or a client that went away: go on while listening.
        }
      }
    }, "whois-stand-in");
    thread.start();
  }

  public synchronized void stop() throws IOException {
    if (serverSocket != null) {
      serverSocket.close();
      serverSocket = null;
    }
  }

  private void answer(Socket socket) throws IOException {
    InputStream in = socket.getInputStream();
    StringBuilder line = new StringBuilder();
    int c;
    while ((c = in.read()) != -1 && c != '\n') {
      line.append((char) c);
    }
    String name = line.toString().trim().toLowerCase(Locale.ENGLISH).replace(' ', '_');
    File file = new File(folder, name);
    byte[] reply;
    if (name.matches("[a-z0-9_.-]+") && !name.startsWith(".") && file.isFile()) {
      reply = Files.readAllBytes(file.toPath());
    } else {
      reply = "NOT FOUND\r\n".getBytes(StandardCharsets.US_ASCII);
    }
    OutputStream out = socket.getOutputStream();
    out.write(reply);
    out.flush();
  }
}
