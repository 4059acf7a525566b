/*
 * Holds a type's display name, its Class and its array dimension; any nonzero dimension, including
 * a negative one, counts as an array.
 */
package ter.API;

public class TypeClass {
    private String name;
    private Class cl;
    private int dimension;

    public TypeClass(String name, Class cl, int theDimension) {
	this.name = name;
	this.cl = cl;
	this.dimension = theDimension;
    }

    public Class getCl() {
	return cl;
    }

    public boolean isArray(){
	if(dimension != 0){
	    return true;
	}else {
	    return false;
	}
    }

    public int getDimension(){
	return dimension;
    }

    public String getName() {
	return name;
    }

}
