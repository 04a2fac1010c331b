/*
 * Stand-in for the application server's JSR-299 support: boots Web Beans over the classes named in
 * the context-param webBeanClasses, binds its Manager at java:comp/Manager, and keeps the request
 * context active for each request.
 */
package appserver;

import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import org.jboss.webbeans.CurrentManager;
import org.jboss.webbeans.mock.MockServletLifecycle;

import com.googlecode.quatevel.JbossInjectorFactory;

public class WebBeansContainer implements ServletContextListener, ServletRequestListener {

	private final MockServletLifecycle lifecycle = new MockServletLifecycle();

	public void contextInitialized(ServletContextEvent sce) {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		try {
			for (String name : sce.getServletContext().getInitParameter("webBeanClasses").trim().split("[,\\s]+")) {
				classes.add(Class.forName(name));
			}
			lifecycle.initialize();
			lifecycle.getWebBeanDiscovery().setWebBeanClasses(classes);
			lifecycle.beginApplication();
			new InitialContext().bind(JbossInjectorFactory.JNDI_PATH, CurrentManager.rootManager());
		} catch (Exception e) {
			throw new IllegalStateException("Web Beans did not start", e);
		}
	}

	public void contextDestroyed(ServletContextEvent sce) {
		try {
			new InitialContext().unbind(JbossInjectorFactory.JNDI_PATH);
		} catch (NamingException e) {
			// nothing was bound
		}
		lifecycle.endApplication();
	}

	public void requestInitialized(ServletRequestEvent sre) {
		lifecycle.beginRequest();
	}

	public void requestDestroyed(ServletRequestEvent sre) {
		lifecycle.endRequest();
	}
}
