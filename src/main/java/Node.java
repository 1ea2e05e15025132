// Plain holder for one node of a sprite's data (SpriteData.nodes).
public class Node {
}
