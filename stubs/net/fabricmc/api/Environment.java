// Stand-in for Fabric Loader's Environment: marks a class as only for one side.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
