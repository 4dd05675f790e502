/*
 * Backs a select-one menu whose options come from the collection in the "list" attribute, where
 * the browser submits an option's zero-based position as a string and "-1" means no choice. decode
 * stores the raw request parameter, and getConvertedValue maps that position back to the list
 * element, or to a property of it named by "returnValue". isSelected applies the same mapping to
 * decide whether a given element matches the current value. Labels and return values are read
 * through dot-separated getter paths resolved by getAttributeByReflection.
 */
package br.com.valroria.renderkit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectOne;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class SelectOneMenuRendererBase extends HeaderResourcesRendererBase {

	/**
	 * Turns a submitted position into a value. "-1" yields the string "-1" when the component is
	 * required and null otherwise. Any other string is matched against positions counted from 0,
	 * so "2" picks the third element in iteration order. A string that matches no position,
	 * including a non-numeric one, returns null.
	 */
	private Object makeValue(UISelectOne select, String v) {
		
		if (v.equals("-1")) {
			if (select.isRequired()) {
				return v;
			}
			return null;
		}
		
		// The "list" attribute must hold a Collection, and its iteration order defines the
		// positions the page submits.
		Collection<?> list = (Collection<?>) select.getAttributes().get("list");
		Iterator<?> iterator = list.iterator();
		int i = -1;
		while (iterator.hasNext()) {
			i++;
			Object element = iterator.next();
			if (v.equals(String.valueOf(i))) {
				// With a non-empty returnValue the result is that property of the element, not the
				// element itself.
				String returnValue = ((String) select.getAttributes().get("returnValue"));
				if ((returnValue != null) && (returnValue.length() > 0)) {
					return getAttributeByReflection(element, returnValue);
				}
				return element;
			}
		}
		
		return null;
		
	}
	
	/**
	 * The submitted value must be a String; conversion is done entirely by makeValue and uses no
	 * Converter.
	 */
	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
		
		String valueString = (String) submittedValue;
		UISelectOne select = (UISelectOne) component;
		
		return makeValue(select, valueString);
		
	}
	
	/**
	 * Reads the request parameter named by the client id; when it is absent, the submitted value
	 * is left unchanged.
	 */
	public void decode(FacesContext context, UIComponent component){
		
		ExternalContext external = context.getExternalContext();
		Map requestParams = external.getRequestParameterMap();
		UISelectOne select = (UISelectOne)component;
		String clientId = select.getClientId(context);
		String submittedValue = (String)requestParams.get(clientId);
	
		if (submittedValue != null) {
			select.setSubmittedValue(submittedValue);
		}
		
	}
	
	/**
	 * Uses the submitted value, mapped through makeValue, when there is one, and otherwise the
	 * model value. With returnValue set, that value is compared with the element's property,
	 * otherwise with the element itself; a null element is never selected.
	 */
	public Boolean isSelected(UISelectOne component, Object element) {
		
		if (element != null) {
			String returnValue = ((String) component.getAttributes().get("returnValue"));
			Object value = component.getSubmittedValue();
			if (value == null) {
				value = component.getValue();
			} else {
				value = makeValue(component, (String) value);
			}
			if ((returnValue != null) && (returnValue.length() > 0)) {
				if (value != null && value.equals(getAttributeByReflection(element, returnValue))) {
					return true;
				}
			} else {
				if (element.equals(value)) {
					return true;
				}
			}
		}
		
		return false;
		
	}

	/**
	 * Without braces, the whole label is a property path. Otherwise each {path} is replaced by
	 * that property's text: for "{name} - {code}" with getName() returning "Rio" and getCode()
	 * returning "RJ", the first pass gives "Rio - {code}". The search then resumes at 0+3=3, finds
	 * '{' at 6, and yields "Rio - RJ".
	 */
	public String getLabelAttribute(Object element, String label) {
		
		if (isLabelContainsEl(label)) {
			int initialPosition = label.indexOf('{');
			int endPosition = label.indexOf('}',initialPosition);
			String nameMethod = "";
			String labelReturn = "";
			while ((endPosition >= 0) && (initialPosition >= 0)) {
				nameMethod = label.substring(initialPosition + 1, endPosition);
				labelReturn = String.valueOf(getAttributeByReflection(element, nameMethod));
				// replace substitutes every occurrence, so a repeated placeholder is filled in one
				// pass.
				label = label.replace('{' + nameMethod + '}', labelReturn);
				// Continue searching right after the inserted text
				initialPosition = label.indexOf('{',initialPosition + labelReturn.length());
				endPosition = label.indexOf('}',initialPosition);
			}
		} else {
			label = String.valueOf(getAttributeByReflection(element, label));
		}
		
		return label;
		
	}
	
	/**
	 * True only when a '{' exists and a '}' appears at or after it, so "}{" counts as plain text.
	 */
	public boolean isLabelContainsEl(String label) {
		
		int initialPosition = label.indexOf('{');
		int endPosition = label.indexOf('}',initialPosition);

		if ((endPosition >= 0) && (initialPosition >= 0)) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Splits the path on dots, capitalises each segment and calls the public no-argument "get"
	 * method on the current object, so "address.city" calls getAddress() and then getCity() on its
	 * result. A null along the way stops the walk and returns null. A null or empty path returns
	 * element.toString(). Lookup and invocation failures are rethrown as IllegalArgumentException.
	 */
	public Object getAttributeByReflection(Object element, String nameMethod) {
		
		if ((nameMethod != null) && (nameMethod.length() >= 1)) {
			
			Class<? extends Object> cls = null;
			Method m = null;
			String [] methods = nameMethod.split("\\.");
			Object elementReturn = null;
			String errorMessage = "Error getting property " + 
								"\"" +
								nameMethod + 
								"\" in object " +
								"\"" +
								element + 
								"\"";
			
			for (int i = 0; i < methods.length; i++) {
				
				cls = element.getClass();
				String method = methods[i];
				// Only the first letter is upper-cased, so "name" resolves to getName.
				method = method.substring(0,1).toUpperCase() + 
						 method.substring(1);
				
				try {
					m = cls.getMethod("get" + method, (Class[]) null);
					elementReturn = m.invoke(element, (Object[]) null);
				} catch (SecurityException e) {
					throw new IllegalArgumentException();
				} catch (NoSuchMethodException e) {
					throw new IllegalArgumentException(errorMessage);
				} catch (IllegalAccessException e) {
					throw new IllegalArgumentException(errorMessage);
				} catch (InvocationTargetException e) {
					throw new IllegalArgumentException(errorMessage);
				}
				
				// Nested properties are read from the previous result
				element = elementReturn;
				if (element == null) {
					break;
				}
				
			}
		
			return elementReturn;
		
		} else {
		
			return element.toString();
		
		}
		
	}
	
}
