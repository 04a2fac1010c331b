/*
 * Example Stripes action whose default handler streams back a plain-text greeting for the name
 * request parameter. Its Greeter carries @Current and is set by no method here, so only the
 * container's injection fills it. getGreeter lets tests check that the injection took place.
 */
package com.googlecode.quatevel.example;

import javax.inject.Current;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;

public class HelloActionBean implements ActionBean {

	@Current Greeter greeter;
	private ActionBeanContext context;
	private String name;

	@DefaultHandler
	public Resolution hello() {
		// greeter is non-null only when the bean was built through the resolver's container.
		return new StreamingResolution("text/plain", greeter.greet(name));
	}

	public Greeter getGreeter() { return greeter; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public ActionBeanContext getContext() { return context; }
	public void setContext(ActionBeanContext context) { this.context = context; }
}
