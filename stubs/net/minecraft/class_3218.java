// Stand-in for Minecraft's ServerWorld: a world that is not a client's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	private final List<class_3222> players = new ArrayList<>();

	public class_3218() {
		super(false);
	}

	public List<class_3222> method_18456() { // getPlayers
		return players;
	}
}
