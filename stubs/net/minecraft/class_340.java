// Stand-in for Minecraft's DebugHud (class_340): nothing of it is used.
package net.minecraft;

public class class_340 {}
