package unnamed;

import com.thoughtworks.xstream.mapper.CannotResolveClassException;
import com.thoughtworks.xstream.mapper.Mapper;
import com.thoughtworks.xstream.mapper.MapperWrapper;

/**
 * Keeps a reference to the owning CustomXStream.
 */
class MemberSerializationMapper extends MapperWrapper { 
		final CustomXStream xstream;
		MemberSerializationMapper(CustomXStream xstream,Mapper wrapped) { 
			super(wrapped); 
			this.xstream = xstream;
		} 
		
		// Members on Object are only kept when their name resolves to a class; unknown ones are skipped
		@Override
		public boolean shouldSerializeMember(@SuppressWarnings("rawtypes") Class definedIn, String fieldName) { 
			try { 
				return definedIn != Object.class || 
						realClass(fieldName) != null; 
			} catch(CannotResolveClassException e) {
				//do nothing
			} 
			// This line is reached only when realClass throws. The member is then skipped instead
			// of failing the whole read.
			return false; 
		} 
	}
