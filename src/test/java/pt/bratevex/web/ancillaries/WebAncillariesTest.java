package pt.bratevex.web.ancillaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.easymock.EasyMock;
import org.junit.Test;

/**
 * Tests the mocks built by {@link WebAncillaries}.
 *
 */
public class WebAncillariesTest {

    /**
     * the two-argument request mock answers from the given maps, in their order,
     * with the GET method and the fixed headers.
     */
    @Test
    public void requestAnswersFromParametersAndAttributes() {
        final Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("user", "ana");
        parameters.put("action", "save");
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        attributes.put("total", Integer.valueOf(3));
        attributes.put("mode", WebAncillaries.ACCESSIBLE_WEB_UI_MODE);

        final HttpServletRequest request = WebAncillaries.createHttpServletRequestMock(parameters, attributes);

        assertEquals("ana", request.getParameter("user"));
        assertEquals("save", request.getParameter("action"));
        assertEquals(Arrays.asList("user", "action"),
                Collections.list(request.getParameterNames()));
        assertEquals(Integer.valueOf(3), request.getAttribute("total"));
        assertEquals(WebAncillaries.ACCESSIBLE_WEB_UI_MODE, request.getAttribute("mode"));
        assertEquals(Arrays.asList("total", "mode"),
                Collections.list(request.getAttributeNames()));
        assertEquals(WebAncillaries.METHOD_GET, request.getMethod());
        assertEquals(WebAncillaries.MOZILLA_USER_AGENT_HEADER, request.getHeader(WebConstants.USER_AGENT_HEADER));
        assertEquals(WebAncillaries.ACCEPT_LANGUAGE_HEADER, request.getHeader(WebConstants.ACCEPT_LANGUAGE_HEADER));
    }

    /**
     * the three-argument request mock gives the same session on every call,
     * holding the session attributes.
     */
    @Test
    public void requestGivesOneSessionWithItsAttributes() {
        final HttpServletRequest request = WebAncillaries.createHttpServletRequestMock(null, null,
                Collections.<String, Object>singletonMap("cart", "3 items"));

        final HttpSession session = request.getSession();

        assertSame(session, request.getSession());
        assertEquals("3 items", session.getAttribute("cart"));
    }

    /**
     * the session mock answers its identifier on every call and its attributes, and expects the
     * removal of each attribute.
     */
    @Test
    public void sessionAnswersAndExpectsEachRemoval() {
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        attributes.put("user", "ana");
        attributes.put("locale", WebAncillaries.EN_LOCALE);

        final HttpSession session = WebAncillaries.createHttpSessionMock(attributes);

        assertEquals(WebAncillaries.SESSION_ID, session.getId());
        // code under test may read the identifier more than once
        assertEquals(WebAncillaries.SESSION_ID, session.getId());
        assertEquals("ana", session.getAttribute("user"));
        assertEquals(WebAncillaries.EN_LOCALE, session.getAttribute("locale"));
        assertEquals(Arrays.asList("user", "locale"),
                Collections.list(session.getAttributeNames()));
        session.removeAttribute("user");
        session.removeAttribute("locale");
        EasyMock.verify(session);
    }

    /**
     * any call on the response mock fails.
     */
    @Test(expected = AssertionError.class)
    public void responseRejectsAnyCall() {
        final HttpServletResponse response = WebAncillaries.createHttpServletResponseMock();

        response.setStatus(HttpServletResponse.SC_OK);
    }

    /**
     * the servlet config's context hands a working dispatcher for the view path
     * alone.
     *
     * @throws Exception if the dispatcher fails
     */
    @Test
    public void servletConfigContextDispatchesTheViewPath() throws Exception {
        final ServletContext context = WebAncillaries.createServletConfigMock("/view.jsp").getServletContext();

        final RequestDispatcher dispatcher = context.getRequestDispatcher("/view.jsp");

        assertNotNull(dispatcher);
        dispatcher.forward(WebAncillaries.createHttpServletRequestMock(null, null),
                WebAncillaries.createHttpServletResponseMock());
        dispatcher.include(null, null);
        assertNull(context.getRequestDispatcher("/other.jsp"));
    }

    /**
     * a null or an empty map records no names.
     */
    @Test
    public void nullOrEmptyMapsRecordNothing() {
        final HttpServletRequest nullRequest = WebAncillaries.createHttpServletRequestMock(null, null);
        final HttpServletRequest emptyRequest = WebAncillaries.createHttpServletRequestMock(
                new HashMap<String, String>(), new HashMap<String, Object>());

        assertNull(nullRequest.getParameterNames());
        assertNull(nullRequest.getAttributeNames());
        assertNull(emptyRequest.getParameterNames());
        assertNull(emptyRequest.getAttributeNames());
    }

    /**
     * a call that the session mock did not record fails.
     */
    @Test(expected = AssertionError.class)
    public void sessionRejectsUnrecordedCalls() {
        final HttpSession session = WebAncillaries.createHttpSessionMock(null);

        session.getAttribute("user");
    }
}
