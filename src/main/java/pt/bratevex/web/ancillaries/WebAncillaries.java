package pt.bratevex.web.ancillaries;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.easymock.EasyMock;

/**
 * HTTP web ancillaries
 *
 */
public final class WebAncillaries {

    /**
     * an arbitrary accept language header (i.e. <i>"en-gb,en;q=0.5"</i>)
     */
    public static final String ACCEPT_LANGUAGE_HEADER = "en-gb,en;q=0.5";
    
    /**
     * an arbitrary accessible web UI mode identifier (i.e. <i>"access"</i>)
     */
    public static final String ACCESSIBLE_WEB_UI_MODE = "access";
    
    /**
     * an en-GB locale
     */
    public static final Locale EN_LOCALE = new Locale("en-gb", "");
    
    /**
     * the <code>String</code> corresponding to
     * the <code>Boolean.FALSE</code> value converted to
     * lower-case.
     */
    public static final String FALSE = Boolean.FALSE.toString().toLowerCase();
    
    /**
     * an arbitrary Mozilla Firefox main version identifier (i.e. <i>"2"</i>)
     */
    public static final String FIREFOX_MAIN_VERSION = "2";
    
    /**
     * an arbitrary Mozilla Firefox minor version identifier (i.e. <i>"0.0.11"</i>)
     */
    public static final String FIREFOX_MINOR_VERSION = "0.0.11";
    
    /**
     * an arbitrary Mac Mozilla Firefox user agent header
     */
    public static final String FIREFOX_USER_AGENT_HEADER = "Mozilla/5.0 Mac Gecko/20071127 Firefox/2.0.0.11";

    /**
     * an arbitrary value corresponding to an IP that is <i>forwarded</i> by a proxy server
     */
    public static final String FORWARDED_IP = "127.0.0.1";
    
    /**
     * an arbitrary home page access layer identifier (i.e. <i>"homestage"</i>)
     */
    public static final String HOMEPAGE_STAGE_ID = "homestage";
    
    /**
     * an arbitrary inexistent mockup access layer identifier (i.e. <i>"inexistentmockupteststage"</i>)
     */
    public static final String INEXISTENT_MOCKUP_STAGE_ID = "inexistentmockupteststage";
    
    /**
     * an arbitrary accept language header (i.e. <i>"en-gb"</i>)
     */
    public static final String LOCALE_EVALUATION_ACCEPT_LANGUAGE_HEADER = "en-gb";
    
    /**
     * an arbitrary Mac - Mac_PowerPC Mac OS tag
     */
    public static final String MAC_OS = "Mac - Mac_PowerPC ";
    
    /**
     * an unknown main version identifier (i.e. <i>"666"</i>)
     */
    public static final String MAIN_VERSION_UNKNOWN = "666";
    
    /**
     * an arbitrary GET HTTP method identifier (i.e. <i>"GET"</i>)
     */
    public static final String METHOD_GET = "GET";
    
    /**
     * an unknown minor version identifier (i.e. <i>"666"</i>)
     */
    public static final String MINOR_VERSION_UNKNOWN = "666";
    
    /**
     * the Mozilla main version identifier (i.e. <i>"5"</i>)
     */
    public static final String MOZILLA_MAIN_VERSION = "5";
    
    /**
     * the Mozilla minor version identifier (i.e. <i>"0"</i>)
     */
    public static final String MOZILLA_MINOR_VERSION = "0";
    
    /**
     * an arbitrary Mac - Mac_PowerPC Mozilla user agent header
     */
    public static final String MOZILLA_USER_AGENT_HEADER = "Mozilla/5.0 Mac - Mac_PowerPC  Gecko/20071127 Firefox/2.0.0.11";

    /**
     * an arbitrary Internet Explorer main version identifier (i.e. <i>"7"</i>)
     */
    public static final String MSIE_MAIN_VERSION = "7";
    
    /**
     * an arbitrary Internet Explorer minor version identifier (i.e. <i>"0b"</i>)
     */
    public static final String MSIE_MINOR_VERSION = "0b";
    
    /**
     * an arbitrary Windows 98 Internet Explorer user agent header
     */
    public static final String MSIE_USER_AGENT_HEADER = "Mozilla/7.0b (compatible; MSIE 7.0b; Windows 98)";

    /**
     * an arbitrary Opera main version identifier (i.e. <i>"9"</i>)
     */
    public static final String OPERA_MAIN_VERSION = "9";
    
    /**
     * an arbitrary Opera minor version identifier (i.e. <i>"5"</i>)
     */
    public static final String OPERA_MINOR_VERSION = "5";
    
    /**
     * an arbitrary Windows NT Opera user agent header
     */
    public static final String OPERA_USER_AGENT_HEADER = "Opera/9.5 (compatible; Opera 9.5; Windows NT)";

    /**
	 * an arbitrary session identifier
	 */
	public static final String SESSION_ID = "testSession";
	
	/**
     * the <code>String</code> corresponding to
     * the <code>Boolean.TRUE</code> value converted to
     * lower-case.
     */
    public static final String TRUE = Boolean.TRUE.toString().toLowerCase();

    /**
	 * unknown Mac OS tag (i.e. <i>"Other Mac"</i>)
	 */
	public static final String UNKNOWN_MAC_OS = "Other Mac";

    /**
     * an unknown Mac user agent header
     */
    public static final String UNKNOWN_MAC_USER_AGENT_HEADER = "Unknown/666.666 (compatible; Unknown; Other Mac)";

    /**
     * another unknown Macintosh user agent header
     */
    public static final String UNKNOWN_MACINTOSH_USER_AGENT_HEADER = "Unknown/666.666 (compatible; Unknown; Macintosh)";

    /**
     * an unknown Operating System tag (i.e. <i>"unknown"</i>)
     */
    public static final String UNKNOWN_OS = "unknown";

	/**
	 * an unknown browser user agent header
	 */
	public static final String UNKNOWN_USER_AGENT_HEADER = "Unknown/666.666 (compatible; Unknown; unknown)";

    /**
     * an unknown Windows 3.x user agent header
     */
    public static final String UNKNOWN_WIN16_USER_AGENT_HEADER = "Unknown/666.666 (compatible; Unknown; Windows 3.x)";
    
    /**
     * an unknown Windows 95 user agent header
     */
    public static final String UNKNOWN_WIN95_USER_AGENT_HEADER = "Unknown/666.666 (compatible; Unknown; Windows 95)";

	/**
	 * creates an <code>HttpServletRequest</code> mock instance for the 
	 * given parameters and attributes and <code>null</code> session
	 * attributes.  
	 * 
	 * @param parameters the testing request parameters
	 * @param attributes the testing request attributes
	 * 
	 * @return the testing <code>HttpServletRequest</code> mock instance
	 */
	public static HttpServletRequest createHttpServletRequestMock(
			final Map<String, String> parameters,
			final Map<String, Object> attributes) {
		
		return createHttpServletRequestMock(parameters, attributes, null);
	}
	
	/**
	 * creates an <code>HttpServletRequest</code> mock instance for the 
	 * given parameters, attributes and session attributes.  
	 * 
	 * @param parameters the testing request parameters
	 * @param attributes the testing request attributes
     * @param sessionAttributes the testing session attributes
	 * 
	 * @return the testing <code>HttpServletRequest</code> mock instance
	 */
    public static HttpServletRequest createHttpServletRequestMock(
    		final Map<String, String> parameters,
    		final Map<String, Object> attributes,
    		final Map<String, Object> sessionAttributes) {
    	// A nice mock returns null, 0 or false for any call not recorded below, so code under test
    	// can read headers or parameters that are not listed here without failing.
    	final HttpServletRequest request = EasyMock.createNiceMock(HttpServletRequest.class);
    	// A null or empty map records nothing, so getParameter and getParameterNames then return
    	// null rather than an empty enumeration.
    	if ((parameters != null) && (parameters.size() > 0)) {
	    	Vector<String> parameterNames = new Vector<String>();
	    	String parameterName;
	    	
	    	// Names are added in the map's key order, so getParameterNames enumerates them in that
	    	// order.
	    	for (Iterator<String> iterator = parameters.keySet().iterator(); iterator.hasNext();) {
				parameterName = iterator.next();
		    	// A key mapped to null yields null, the same as an absent parameter.
		    	EasyMock.expect(request.getParameter(parameterName)).andReturn(parameters.get(parameterName)).anyTimes();
		    	parameterNames.add(parameterName);
			}
	    	// Recorded without anyTimes, so it is expected a single time, and the returned
	    	// Enumeration can be walked only once.
	    	EasyMock.expect(request.getParameterNames()).andReturn(parameterNames.elements());
    	}
    	if ((attributes != null) && (attributes.size() > 0)) {
	    	Vector<String> attributeNames = new Vector<String>();
	    	String attributeName;
	    	
	    	for (Iterator<String> iterator = attributes.keySet().iterator(); iterator.hasNext();) {
				attributeName = iterator.next();
		    	EasyMock.expect(request.getAttribute(attributeName)).andReturn(attributes.get(attributeName)).anyTimes();
		    	attributeNames.add(attributeName);
			}
	    	// Recorded without anyTimes, so it is expected a single time, like getParameterNames.
	    	EasyMock.expect(request.getAttributeNames()).andReturn(attributeNames.elements());
    	}
    	// The session mock is built once, here, so every getSession() call returns the same
    	// instance; getSession(boolean) is not recorded and returns null.
    	EasyMock.expect(request.getSession()).andReturn(createHttpSessionMock(sessionAttributes)).anyTimes();
    	EasyMock.expect(request.getMethod()).andReturn(WebAncillaries.METHOD_GET).anyTimes();
        // These headers are fixed whatever the maps hold; the header names must equal the recorded
        // strings exactly to match.
        EasyMock.expect(request.getHeader(WebConstants.USER_AGENT_HEADER)).andReturn(WebAncillaries.MOZILLA_USER_AGENT_HEADER).anyTimes();
        EasyMock.expect(request.getHeader(WebConstants.ACCEPT_LANGUAGE_HEADER)).andReturn(ACCEPT_LANGUAGE_HEADER).anyTimes();

    	// Every expectation must be recorded before replay; calls made on the mock before this
    	// point are recorded rather than answered.
    	EasyMock.replay(request);
    	
    	return request;
    }

    /**
     * creates an <code>HttpServletResponse</code> mock instance to be
     * used in tests.
     *
     * @return the testing <code>HttpServletResponse</code> mock instance
     */
    public static HttpServletResponse createHttpServletResponseMock() {
    	// This is a default mock with nothing recorded, so any method call on the response throws
    	// an AssertionError.
    	final HttpServletResponse response = EasyMock.createMock(HttpServletResponse.class);
    	
    	EasyMock.replay(response);
    	
    	return response;
    }
	
    /**
     * creates an <code>HttpSession</code> mock instance for the given
     * session attributes.
     *
     * @param sessionAttributes the testing session attributes
     *
     * @return the testing <code>HttpSession</code> mock instance
     */
    public static HttpSession createHttpSessionMock (final Map<String, Object> sessionAttributes) {
    	// This is a default mock, not a nice one, so any session call not recorded here throws an
    	// AssertionError. With null or empty attributes, even getAttribute fails.
    	final HttpSession session = EasyMock.createMock(HttpSession.class);

    	// Expected at least once, and answered on every further getId() call.
    	EasyMock.expect(session.getId()).andReturn(SESSION_ID).atLeastOnce();
    	if ((sessionAttributes != null) && (sessionAttributes.size() > 0)) {
	    	Vector<String> attributeNames = new Vector<String>();
	    	String attributeName;

	    	for (Iterator<String> iterator = sessionAttributes.keySet().iterator(); iterator.hasNext();) {
				attributeName = iterator.next();
		    	EasyMock.expect(session.getAttribute(attributeName)).andReturn(sessionAttributes.get(attributeName)).anyTimes();
		    	// This records one expected removeAttribute call per name. The mock keeps no
		    	// state, so getAttribute still returns the value after removal.
		    	session.removeAttribute(attributeName);
		    	attributeNames.add(attributeName);
			}
	    	// Expected a single time, and the Enumeration can be walked only once.
	    	EasyMock.expect(session.getAttributeNames()).andReturn(attributeNames.elements());
    	}

    	EasyMock.replay(session);

    	return session;
    }

    /**
	 * creates a <code>RequestDispatcher</code> mock instance to be
	 * used in tests.
	 * 
	 * @return the testing <code>RequestDispatcher</code>
	 */
    public static RequestDispatcher createRequestDispatcherMock() {
    	// As a nice mock with nothing recorded, forward and include do nothing and return
    	// normally.
    	final RequestDispatcher requestDispatcher = EasyMock.createNiceMock(RequestDispatcher.class);
    
    	EasyMock.replay(requestDispatcher);
    	
    	return requestDispatcher;
    }
    
    /**
     * creates a <code>ServletConfig</code> mock instance for the given view path.
     * 
     * @param viewPath the testing view path
     * 
     * @return the testing <code>ServletConfig</code> mock instance
     */
    public static ServletConfig createServletConfigMock(final String viewPath) {
    	final ServletConfig servletConfig = EasyMock.createNiceMock(ServletConfig.class);
    	
    	// A new context, and with it a new dispatcher, is created per config, but
    	// getServletContext() returns that same context on every call.
    	EasyMock.expect(servletConfig.getServletContext()).andReturn(WebAncillaries.createServletContextMock(viewPath)).anyTimes();
    	EasyMock.replay(servletConfig);
    	
    	return servletConfig;
    }
    
    /**
     * creates a <code>ServletContext</code> mock instance for the given view path
     * 
     * @param viewPath the testing view path
     * 
     * @return the testing <code>ServletContext</code> mock instance
     */
    public static ServletContext createServletContextMock(final String viewPath) {
		final ServletContext servletContext = EasyMock.createNiceMock(ServletContext.class);

		// Only a path equal to viewPath gets the dispatcher; any other path returns null.
		EasyMock.expect(servletContext.getRequestDispatcher(viewPath)).
			andReturn(WebAncillaries.createRequestDispatcherMock()).anyTimes();
		EasyMock.replay(servletContext);
		
		return servletContext;
    }
}
