/*
 * Builds the example greeting: "Ada" gives "Hello, Ada!".
 */
package com.googlecode.quatevel.example;

public class Greeter {

	public String greet(String name) {
		return "Hello, " + name + "!";
	}
}
