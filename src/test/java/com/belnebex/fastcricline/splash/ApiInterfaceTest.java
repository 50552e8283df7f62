/*
 * Runs ApiInterface against a JDK HttpServer on a free local port. The server answers every path
 * with an empty JSON object and logs each request's method and path. The test then checks both
 * calls' HTTP method, path and decoded body type.
 */
package com.belnebex.fastcricline.splash;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.Category;
import unnamed.CategoryResponse;

public class ApiInterfaceTest {
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private ApiInterface api;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // The body {} has no fields, so Gson builds each type with default values. Only the
            // class is checked.
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL ends in a slash so Retrofit can resolve the endpoint path relative to it.
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiInterface.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void bothCallsPostToTheEndpointAndAnswerTheirTypes() throws Exception {
        assertEquals(Category.class, api.getVideoData().execute().body().getClass());
        assertEquals(CategoryResponse.class, api.getCategory().execute().body().getClass());
        // execute is synchronous and the handler logs before answering, so both requests are
        // logged, in call order.
        assertEquals(List.of("POST /superfast_11.php", "POST /superfast_11.php"), requests);
    }
}
