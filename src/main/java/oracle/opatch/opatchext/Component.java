package oracle.opatch.opatchext;

/* Component data structure.
 * Name, version and the files it touches.
 */

public class Component extends OHComponent {
	public Component(String name, String version, FileInfo[] filesTouched) {
		super(name, version, false);
		// A null array leaves the empty default in place, so getFilesTouched never returns null.
		if (filesTouched != null)
			this.filesTouched = filesTouched;
	}
	
	public void setValidity(boolean valid) {
		this.isValid = valid;
	}
	
	public boolean isValid() {
		return isValid;
	}
	
	public FileInfo[] getFilesTouched() {
		return filesTouched;
	}

	/**
	 * Two components are equal when name and version match; validity and touched files are
	 * ignored. Null or an object that is not a Component is never equal.
	 */
	public boolean equals(Object o) {
		if (! (o instanceof Component))
			return false;
		Component other = (Component) o;
		if (! getName().equals(other.getName()))
			return false;
		if (! getVersion().equals(other.getVersion()))
			return false;
		return true;
	}

	private FileInfo[] filesTouched = new FileInfo[0];
	private boolean isValid = true;
}
