package unnamed;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

public class XmlUtil {
	

	/**
	 * Deserializes against an allow list: nulls, primitives, arrays, String, collections, maps,
	 * subtypes of beanClass and any type under the package above beanClass's (beans and models).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromXml(Class<T> beanClass, String xmlStr) {
		XStream xstream = new CustomXStream(new DomDriver());
		// NONE must come first because it clears every permission added before it.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.addPermission(ArrayTypePermission.ARRAYS);
		xstream.allowTypes(new Class[] { String.class });
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypeHierarchy(beanClass);
		xstream.allowTypesByWildcard(new String[] { packageWildcard(beanClass) });
		xstream.processAnnotations(beanClass);
		return (T) xstream.fromXML(xmlStr);
	}
	
	/**
	 * For example, "a.b.Bean" gives "a.**", which matches the package above and its subpackages; a
	 * class in the default package gives "*".
	 */
	private static String packageWildcard(Class<?> beanClass) {
		String name = beanClass.getName();
		int idx = name.lastIndexOf('.', name.lastIndexOf('.') - 1);
		return idx < 0 ? "*" : name.substring(0, idx) + ".**";
	}
	
	public static String toXml(Class<?> beanClass, Object bean) {
		String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		XStream xstream = new XStream();    
		xstream.autodetectAnnotations(true);
		String xmlStr = xmlHeader + xstream.toXML(bean);
		// This strips line breaks and double spaces everywhere in the output, including inside
		// text values.
		xmlStr = xmlStr.replace("\n", "");
		xmlStr = xmlStr.replace("  ", "");
		return xmlStr;
	}
	
}
