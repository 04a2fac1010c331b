package com.googlecode.quatevel;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.stripes.controller.DispatcherServlet;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.mock.MockServletContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import appserver.WebBeansContainer;

import com.googlecode.quatevel.example.Greeter;
import com.googlecode.quatevel.example.HelloActionBean;

public class ConDIActionResolverTest {

	private static final WebBeansContainer container = new WebBeansContainer();
	private static MockServletContext webApp;

	/** The example web app as web.xml joins it: the container's listener, then StripesFilter. */
	@BeforeClass
	public static void startWebApp() throws Exception {
		webApp = new MockServletContext("example");
		webApp.addInitParameter("webBeanClasses", HelloActionBean.class.getName() + "," + Greeter.class.getName());
		webApp.addListener(container);
		Map<String, String> params = new HashMap<String, String>();
		params.put("ActionResolver.Class", ConDIActionResolver.class.getName());
		params.put("ActionResolver.Packages", HelloActionBean.class.getPackage().getName());
		webApp.addFilter(StripesFilter.class, "StripesFilter", params);
		webApp.setServlet(DispatcherServlet.class, "DispatcherServlet", null);
	}

	@AfterClass
	public static void stopWebApp() {
		webApp.close();
	}

	@Test
	public void requestIsAnsweredByInjectedBeanFromJavaComp() throws Exception {
		MockRoundtrip trip = new MockRoundtrip(webApp, HelloActionBean.class);
		trip.setParameter("name", "Ada");
		trip.execute();
		assertEquals("Hello, Ada!", trip.getOutputString());
	}
}
