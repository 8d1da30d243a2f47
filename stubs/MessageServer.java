// Stand-in for the message server: POST /messages queues a JSON message; GET /messages hands
// out the queue once as a JSON array.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

public class MessageServer
{
    public static void main(String[] args) throws Exception
    {
        var queue = new ArrayList<String>();
        var server = HttpServer.create(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/messages", exchange -> {
            var answer = "";
            if (exchange.getRequestMethod().equals("POST"))
            {
                queue.add(new String(exchange.getRequestBody().readAllBytes()));
            }
            else
            {
                answer = queue.toString();
                queue.clear();
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
    }
}
