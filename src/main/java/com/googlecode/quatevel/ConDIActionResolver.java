package com.googlecode.quatevel;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.controller.NameBasedActionResolver;
import net.sourceforge.stripes.util.Log;

/**
 * ActionResolver that can use any of the available jsr 299 implementations
 * to inject ActionBeans with their dependencies.
 * 
 *
 */
public class ConDIActionResolver extends NameBasedActionResolver {
	
	/**
	 * Candidate factories in priority order, and the one chosen from them. The constructor
	 * guarantees fact is non-null for any resolver that was built.
	 */
	protected ConDIFactory[] facts;
	protected ConDIFactory fact;
	private Log log = Log.getInstance(ConDIActionResolver.class);

	/**
	 * Instantiate the resolver.
	 */
	public ConDIActionResolver()
	{
		/*
		 * the first available factory in this list is used
		 */
		facts = new ConDIFactory[]{
				new ResinInjectorFactory(),
				new JbossInjectorFactory(),
				new OpenWebbeansInjectorFactory()
		};
		fact = null;

		// Factories probe their container when they are created, so availability is fixed once
		// this array exists.
		log.debug("ctor: " + ConDIActionResolver.class.toString());
		StringBuilder sb = new StringBuilder();
		for (ConDIFactory f : facts)
		{
			// The first available factory wins, so the array order sets precedence when several
			// containers are present.
			if (f.isAvailable())
			{
				log.debug("Using " + f.getClass().getName());
				fact = f;
				break;
			}
			else {
				sb.append(f.toString()).append("\r\n");
			}
		}
		// With no usable factory the constructor throws, so a resolver is never created without a
		// factory.
		if (fact == null)
		{
			String s = "No jsr299 factories available:\r\n" + sb.toString(); 
			log.error(s);
			throw new RuntimeException(s);
		}
		
	}

	/**
	 * Creates ActionBean instances from the configured class and subclasses of
	 * {@link ActionBean} using the selected ConDIFactory.
	 */
	@Override
	protected ActionBean makeNewActionBean(Class<? extends ActionBean> beanClass,
			ActionBeanContext context) throws Exception {
		log.debug("Using " + fact.getClass().getName() + " to get instance of " + beanClass.toString());
		ActionBean bean = fact.getActionBean(beanClass, context);
		log.debug("Retrieved class: " + bean.toString());
		return bean;
	}

}
