/*
 * Performs a raw whois exchange over TCP: it connects to the host on port 43, writes the query
 * followed by CRLF, and reads until the server closes the stream.
 */
package app.registry.input;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.Socket;

public class SocketWhoisServer implements WhoisServer {
	private String host;
	private int port;
	
	public SocketWhoisServer(String host) {
		this.host = host;
		this.port = 43;
	}
	
	@Override
	public WhoisResult query(String domainName) throws IOException {
		InputStream in;
		// The socket opens before the try, so a failed connect throws with nothing left to close.
		final Socket s = new Socket(this.host, this.port);
		PrintStream  out = null;
      	in = null;
		ByteArrayOutputStream response = new ByteArrayOutputStream();
        try {
            in =  s.getInputStream();
			out = new PrintStream(s.getOutputStream());
			out.print(domainName + "\r\n");
			out.flush();
			byte[] buffer = new byte[1024];
			while (true){
				int amountRead = in.read(buffer);
				if (amountRead == -1) break;
				response.write(buffer, 0, amountRead);
			}
		} finally {
			// Runs even when reading throws; any partial response is then dropped with the
			// exception.
			if (out != null) out.close();
            if (in  != null) in.close();
            s.close();
		}
		
        // toString decodes the bytes with the platform default charset.
        return new WhoisResult(domainName, response.toString());
	}
}
