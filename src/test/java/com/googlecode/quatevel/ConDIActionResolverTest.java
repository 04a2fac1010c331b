package com.googlecode.quatevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import javax.inject.manager.Manager;
import javax.naming.InitialContext;

import net.sourceforge.stripes.controller.DispatcherServlet;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.mock.MockServletContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import appserver.WebBeansContainer;

import com.caucho.config.inject.InjectManager;
import com.googlecode.quatevel.example.Greeter;
import com.googlecode.quatevel.example.HelloActionBean;

public class ConDIActionResolverTest {

	private static final WebBeansContainer container = new WebBeansContainer();
	private static MockServletContext webApp;
	/**
	 * The Manager the container's listener binds at the JBoss path; tests rebind this same
	 * instance elsewhere or back at that path.
	 */
	private static Manager manager;

	/** The example web app as web.xml joins it: the container's listener, then StripesFilter. */
	@BeforeClass
	public static void startWebApp() throws Exception {
		webApp = new MockServletContext("example");
		// The container's listener splits this value on commas and whitespace and registers each
		// class as a Web Bean.
		webApp.addInitParameter("webBeanClasses", HelloActionBean.class.getName() + "," + Greeter.class.getName());
		webApp.addListener(container);
		Map<String, String> params = new HashMap<String, String>();
		params.put("ActionResolver.Class", ConDIActionResolver.class.getName());
		// Restricts the resolver's action bean scan to the example package.
		params.put("ActionResolver.Packages", HelloActionBean.class.getPackage().getName());
		webApp.addFilter(StripesFilter.class, "StripesFilter", params);
		webApp.setServlet(DispatcherServlet.class, "DispatcherServlet", null);
		manager = (Manager) new InitialContext().lookup(JbossInjectorFactory.JNDI_PATH);
	}

	@AfterClass
	public static void stopWebApp() {
		webApp.close();
	}

	@Test
	public void requestIsAnsweredByInjectedBeanFromJavaComp() throws Exception {
		// Targets the URL that Stripes binds to HelloActionBean, so the roundtrip passes through
		// StripesFilter, the resolver and the injected Greeter.
		MockRoundtrip trip = new MockRoundtrip(webApp, HelloActionBean.class);
		trip.setParameter("name", "Ada");
		trip.execute();
		assertEquals("Hello, Ada!", trip.getOutputString());
	}

	@Test
	public void openWebBeansManagerAtJavaAppIsUsedWhenAloneBound() throws Exception {
		InitialContext jndi = new InitialContext();
		jndi.unbind(JbossInjectorFactory.JNDI_PATH);
		// Names under java:app can be bound only after this subcontext exists.
		jndi.createSubcontext("java:app");
		try {
			jndi.bind(OpenWebbeansInjectorFactory.JNDI_PATH, manager);
			assertBeanInjectedThrough(OpenWebbeansInjectorFactory.class);
		} finally {
			jndi.destroySubcontext("java:app");
			jndi.bind(JbossInjectorFactory.JNDI_PATH, manager);
		}
	}

	@Test
	public void resinIsPreferredOverJavaComp() throws Exception {
		// The JBoss path stays bound here, so picking Resin shows that it wins when both are
		// reachable.
		InjectManager.run(manager);
		try {
			assertBeanInjectedThrough(ResinInjectorFactory.class);
		} finally {
			InjectManager.run(null);
		}
	}

	@Test
	public void refusesToStartWithoutContainerAndListsEveryFactoryOff() throws Exception {
		InitialContext jndi = new InitialContext();
		jndi.unbind(JbossInjectorFactory.JNDI_PATH);
		try {
			new ConDIActionResolver();
			fail("resolver started without a container");
		} catch (RuntimeException e) {
			String message = e.getMessage();
			assertTrue(message, message.startsWith("No jsr299 factories available:")
					&& message.contains("Resin Injector (off)")
					&& message.contains("Jboss Webbeans Injector (off)")
					&& message.contains("Apache Open WebBeans Injector (off)"));
		} finally {
			jndi.bind(JbossInjectorFactory.JNDI_PATH, manager);
		}
	}

	private static void assertBeanInjectedThrough(Class<? extends ConDIFactory> factory) throws Exception {
		ConDIActionResolver resolver = new ConDIActionResolver();
		// fact holds the factory the constructor chose.
		assertEquals(factory, resolver.fact.getClass());
		// No context is passed; the bean is only built and checked for injection.
		HelloActionBean bean = (HelloActionBean) resolver.makeNewActionBean(HelloActionBean.class, null);
		assertNotNull(bean.getGreeter());
	}
}
