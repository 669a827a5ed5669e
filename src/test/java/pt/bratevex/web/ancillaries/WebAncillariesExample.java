/*
 * Builds servlet mocks from plain maps, forwards the request through the dispatcher taken from the
 * mocked config's context, then prints what the request, its session and the context answer. The
 * config mock must get the same view path that is looked up later, because its context hands a
 * dispatcher for that path alone.
 */
package pt.bratevex.web.ancillaries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * An example of what a servlet test does with the mocks: builds a request,
 * a response and a servlet config, forwards to the view and prints what the
 * mocks answered.
 *
 */
public final class WebAncillariesExample {

    /**
     * runs the example.
     *
     * @param args unused
     *
     * @throws Exception if the forward fails
     */
    public static void main(final String[] args) throws Exception {
        // A LinkedHashMap keeps insertion order, so the parameter names print as user then lang.
        final Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("user", "ana");
        parameters.put("lang", WebConstants.LANG_PT);
        final Map<String, Object> attributes = Collections.<String, Object>singletonMap("page", Integer.valueOf(2));
        final Map<String, Object> sessionAttributes = Collections.<String, Object>singletonMap("cart", "3 items");
        final String viewPath = "/WEB-INF/view.jsp";

        final HttpServletRequest request =
                WebAncillaries.createHttpServletRequestMock(parameters, attributes, sessionAttributes);
        final HttpServletResponse response = WebAncillaries.createHttpServletResponseMock();
        final ServletConfig servletConfig = WebAncillaries.createServletConfigMock(viewPath);
        final ServletContext servletContext = servletConfig.getServletContext();
        final RequestDispatcher dispatcher = servletContext.getRequestDispatcher(viewPath);

        // The forward goes through with the response mock, even though that mock fails on any call
        // made on it.
        dispatcher.forward(request, response);

        // The three-argument request returns the same session on every getSession call, and that
        // session holds the cart attribute.
        final HttpSession session = request.getSession();
        System.out.println("method: " + request.getMethod());
        System.out.println("parameter names: " + Collections.list(request.getParameterNames()));
        System.out.println("parameter user: " + request.getParameter("user"));
        System.out.println("attribute page: " + request.getAttribute("page"));
        System.out.println("User-Agent: " + request.getHeader(WebConstants.USER_AGENT_HEADER));
        System.out.println("Accept-Language: " + request.getHeader(WebConstants.ACCEPT_LANGUAGE_HEADER));
        System.out.println("session id: " + session.getId());
        System.out.println("session cart: " + session.getAttribute("cart"));
        System.out.println("dispatcher for " + viewPath + ": " + (dispatcher != null));
        // Any path other than the view path gets no dispatcher, so this prints null.
        System.out.println("dispatcher for /other.jsp: " + servletContext.getRequestDispatcher("/other.jsp"));
    }
}
