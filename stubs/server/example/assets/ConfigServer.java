/*
 * Stand-in for the config server at https://assets.example: HTTPS on 127.0.0.1:443, serving the
 * files of one folder by path (else 404) with the key store that -Djavax.net.ssl.keyStore names.
 */
package example.assets;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLContext;

public final class ConfigServer {

	private static volatile Path folder;
	private static HttpsServer server;

	/** Serves the given folder from now on; the first call starts the server. */
	public static synchronized void serve(final Path root) throws Exception {
		folder = root;
		if (server != null)
			return;
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> {
			final Path file = folder.resolve("." + exchange.getRequestURI().getPath());
			final byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

}
