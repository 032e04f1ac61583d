/*
 * Abstract source of a Random; subclasses decide where each instance comes from.
 */
package app.util.random;

import java.util.Random;

public abstract class RandomProvider extends RandomProviderHolder {

	public abstract Random getRandom();

	public RandomProvider() {
		super(0);
	}
}
