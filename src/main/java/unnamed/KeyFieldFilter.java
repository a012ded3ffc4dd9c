/*
 * Filter that compares a document's key with a fixed key built from a reference value, leaving the
 * match decision to the base class.
 */
package unnamed;

public final class KeyFieldFilter
  extends BaseFilter
{
  public final DocumentKey key;
  
  public KeyFieldFilter(FilterContext paramFilterContext, Filters.Builder paramBuilder, ReferenceValue paramReferenceValue)
  {
    super(paramFilterContext, paramBuilder, paramReferenceValue);
    
    Logger4.checkArgument(ValueChecks.isReferenceValue(paramReferenceValue), "KeyFieldFilter expects a ReferenceValue");
    key = DocumentKey.fromName(value.getReferenceValue());
  }
  
  @Override
  public final boolean matches(ContentFields paramMutableDocument)
  {
    // The sign of compareTo, negative, zero or positive, is what matchesComparison tests.
    int i = paramMutableDocument.getKey().compareTo(key);
    return matchesComparison(i);
  }
}
