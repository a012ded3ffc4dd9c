/*
 * Base for a token-driven parser: subclasses implement handleToken, and the helpers feed it tag
 * and text tokens, inspect the element stack and cache Gf0 values by name. pushTag and pushText
 * reuse the shared rawToken or textToken unless that token is the current one. In that case they
 * build a fresh token so the token in use is not overwritten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TagParser {
  public HashMap cache;
  public Ah0 .f rawToken;
  public Ah0 .g textToken;
  public Ah0 currentToken;
  public Eh0 parser;
  public sl root;
  public ArrayList<rn> elements;
  public Na context;
  public sM0 source;
  public String name;
  public uX callback;

  public abstract boolean handleToken(Ah0 token);

  public final boolean isCurrentTag(String name) {
    int size = this.elements.size();
    // An empty stack gives false, even though peekElement would return root.
    if (size == 0) {
      return false;
    }
    rn current = this.peekElement();
    return current != null && current.x.v.equals(name);
  }

  /**
   * Returns the top of the element stack, or root when the stack is empty.
   */
  public final rn peekElement() {
    rn elem = this.root;
    int size = this.elements.size();
    if (size > 0)
      elem = this.elements.get(size - 1);
    return elem;
  }

  public final boolean pushTag(String name) {
    boolean z;
    if (this.currentToken == this.rawToken) {
      Ah0 .f t = new Ah0 .f();
      t.n(name);
      z = handleToken(t);
    } else {
      // p_3 runs before n on the reused token, and handleToken's result is returned to the caller.
      this.rawToken.p_3();
      this.rawToken.n(name);
      z = handleToken(this.rawToken);
    }

    return z;
  }

  public final void pushText(String text) {
    if (this.currentToken == this.textToken) {
      Ah0 .g t = new Ah0.g();
      t.n(text);
      this.handleToken(t);
    } else {
      this.textToken.p_3();
      this.textToken.n(text);
      this.handleToken(this.textToken);
    }

  }

  /**
   * Returns the cached Gf0 for name, creating and storing one on the first request. contextElement
   * is used only for that first creation, and later calls for the same name ignore it.
   */
  public final Gf0 getOrCreate(String name, uX contextElement) {
    Gf0 value = null;
    HashMap map = this.cache;
    Object existing = map.get(name);
    if (existing == null) {
      Gf0 answer2 = Gf0.a(name, contextElement);
      map.put(name, answer2);
      value = answer2;
    } else {
      value = (Gf0) existing;
    }

    return value;
  }
}
