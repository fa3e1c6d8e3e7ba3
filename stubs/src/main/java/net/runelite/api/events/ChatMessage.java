// Stand-in for the game client's API: the event posted when a chat message arrives.
package net.runelite.api.events;

import lombok.Value;

@Value
public class ChatMessage {
    String message;
}
