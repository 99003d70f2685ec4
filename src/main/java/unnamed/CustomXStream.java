/*
 * An XStream whose mapper chain is wrapped in MemberSerializationMapper, so every decision about
 * which members to serialize passes through that filter.
 */
package unnamed;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamDriver;
import com.thoughtworks.xstream.mapper.MapperWrapper;

class CustomXStream extends XStream { 
	CustomXStream(HierarchicalStreamDriver hierarchicalStreamDriver){ 
		super(hierarchicalStreamDriver); 
	} 
	@Override 
	protected MapperWrapper wrapMapper(MapperWrapper next) { 
		return new MemberSerializationMapper(this, next); 
	} 
}
