// Stand-in for the app's video API (the real server can't be had here): an HTTP server on
// 127.0.0.1 answering /daily_motion_api.php with the videos of the category in field "cat"
// (form POST or GET query) as a JSON array of {"title", "video_id"}, read from a data file whose
// lines are: category <TAB> video_id <TAB> title.
// Run alone: java stubs/api/videoapi/VideoApiServer.java [data file] [port]
package videoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class VideoApiServer {

	public static HttpServer start(final String dataFile, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/daily_motion_api.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				String body = new String(exchange.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8);
				String cat = field(query + "&" + body, "cat");
				StringBuilder json = new StringBuilder("[");
				List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
				for (String line : lines) {
					String[] video = line.split("\t", 3);
					if (video.length == 3 && video[0].equals(cat)) {
						json.append(json.length() > 1 ? "," : "").append("{\"title\":")
								.append(quote(video[2])).append(",\"video_id\":")
								.append(quote(video[1])).append('}');
					}
				}
				byte[] reply = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		server.start();
		return server;
	}

	private static String field(String form, String name) throws IOException {
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
				return URLDecoder.decode(kv[1], "UTF-8");
			}
		}
		return null;
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : "stubs/api/videos.tsv",
				args.length > 1 ? Integer.parseInt(args[1]) : 80);
		System.out.println("Video API stand-in listening on 127.0.0.1");
	}
}
