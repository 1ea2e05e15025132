/*
 * Abstract base with no state or method bodies, so subclasses supply all positioning, drawing,
 * timing and level handling, painting through a javax.microedition.lcdui Graphics context.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Renderer
{
    protected abstract void moveTo(final int x, final int y);
    
    protected abstract void reset();
    
    protected abstract void drawRect(final int p0, final int p1);
    
    protected abstract void setDelay(final int delay);
    
    protected abstract void paint(final Graphics g);
    
    protected abstract void setLevel(final int level);
    
    protected abstract void update(final int p0, final int p1);
}
