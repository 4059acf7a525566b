/*
 * Filters the declared constructors, fields and methods of analysed classes with a boolean
 * expression tree over named criteria. Criteria are registered by name with addCriterion, which
 * switches each one to imposed mode. setExpression parses a string into a tree and keeps it only
 * if every leaf names a registered criterion, so criteria must be added before the expression that
 * uses them. search then walks either one analyser's class or every analyser the inspector yields.
 * It evaluates the tree against each member and collects those for which it is true.
 */
package ter.API.AdvancedEngineSearch;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import ter.API.AdvancedEngineSearch.Parser.AdvSearchParser;
import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.Criterion;
import ter.API.EngineSearch.SearchEngineException;
import ter.API.Inspector;
import ter.util.Tree;

public class AdvancedEngineSearch {
    /**
     * Maps criterion name to Criterion; adding a second criterion with the same name replaces the
     * first.
     */
    private Hashtable criterionList;
    private Inspector inspector = null;
    private ClassifierAnalyser classifier = null;
    private AdvSearchParser parser;
    // 0 : recherche sur l'inspector, 1 : recherche sur un ClassifierAnalyser
    private int TYPE_OF_SEARCH = -1;
    /**
     * An empty tree evaluates true for every member, so a search before any expression is set
     * returns all declared members.
     */
    private Tree exprTree = new Tree();
    private String emptyExpression = "";

    public AdvancedEngineSearch(Inspector inspector) {
	this.inspector = inspector;
	criterionList = new Hashtable();
	TYPE_OF_SEARCH = 0;
	// The parser starts over an empty input; setExpression later gives it real input through the
	// static ReInit.
	parser = new AdvSearchParser(new ByteArrayInputStream(emptyExpression.getBytes()));
    }

    public AdvancedEngineSearch(ClassifierAnalyser classifier) {
	this.classifier = classifier;
	criterionList = new Hashtable();
	TYPE_OF_SEARCH = 1;
	parser = new AdvSearchParser(new ByteArrayInputStream(emptyExpression.getBytes()));
    }

    public void setInspector(Inspector inspector) {
	this.inspector = inspector;
	TYPE_OF_SEARCH = 0;
    }

    public void setClassifierAnalyser(ClassifierAnalyser ca) {
	this.classifier = ca;
	TYPE_OF_SEARCH = 1;
    }

    public void addCriterion(Criterion c) {
	try {
	    // Mode 1 makes the criterion keep only members that satisfy it; if that call fails, the
	    // error is printed and the criterion is still stored.
	    c.setUseCriterion(1);
	} catch (SearchEngineException ex) {
	    System.err.println(ex.getMessage());
	    System.err.println("Error in addCriterion");
	}

	criterionList.put(c.getName(), c);
    }

    public Hashtable getCriterion() {
	return criterionList;
    }

    public boolean checkCriterion(Criterion c) {
	if (criterionList.get(c.getName()) != null) {
	    return true;
	}

	return false;
    }

    public boolean checkCriterion(String criterionName) {
	if (criterionList.get(criterionName) != null) {
	    return true;
	}

	return false;
    }
    
    public void setExpressionTree(Tree t) throws Exception {
	if (is_ValidateTree(t) == true) {
	    exprTree = t;
	} else {
	    throw new Exception("The tree in setExpressionTree is not valid..!!");
	}
    }

    /**
     * A null or empty string leaves the current tree unchanged. Syntax errors propagate as
     * ParseException. A tree naming an unregistered criterion is reported and dropped, and the
     * previous tree stays in use.
     */
    public void setExpression(String expr) throws ParseException {
	Tree tmpTreeAnalysed = new Tree();

	if ((expr != null) && (expr.compareTo("") != 0)) {

	    ByteArrayInputStream bais = new ByteArrayInputStream(expr.getBytes());
	    AdvSearchParser.ReInit(bais);

	    tmpTreeAnalysed = AdvSearchParser.Start();
	    if (tmpTreeAnalysed != null) {

		try {
		    setExpressionTree(tmpTreeAnalysed);
		} catch (Exception ex) {
		    System.err.println(ex.getMessage());
		    System.err.println("Aborting the setting of the expression tree.");
		}
	    } else {
		System.err.println("Erreur : tmpTreeAnalysed vaut null : cause erreur dans l'analyse");
	    }

	}

    }

    protected boolean is_ValidateTree() {
	return is_ValidateTree(exprTree);
    }

    /**
     * An empty tree passes, a leaf passes only if its value is a registered criterion name, and an
     * inner node passes when its present children pass; operator names in inner nodes are not
     * checked here.
     */
    private boolean is_ValidateTree(Tree t) {
	boolean left = true, right = true;
	try {
	    if (t.is_empty())
		return true;
	    if (t.is_leaf()) {
		return checkCriterion(t.getValue());
	    }
	    if (t.getLeftChild() != null)
		left = is_ValidateTree(t.getLeftChild());
	    if (t.getRightChild() != null)
		right = is_ValidateTree(t.getRightChild());
	    if (left == true && right == true)
		return true;
	    else
		return false;

	} catch (Exception e) {
	    System.out.println(e.getMessage());
	    System.err.println(
		    "is_ValidateTree : Error during validation(semantic) of the tree in the Advanced search : aborting");
	    return false;
	}

    }

    /**
     * A leaf asks its registered criterion about m. AND and OR require both children. NOT returns
     * true when any present child is false, and a missing child counts as true, so NOT over a
     * single left child false gives true. Any error, including an unknown keyword, is printed and
     * yields false instead of propagating.
     */
    public boolean evaluateTree(Tree t, Member m) throws NullPointerException, Exception {
	boolean left = true, right = true;
	try {

	    if (t.is_empty())
		return true;
	    if (t.is_leaf()) {
		return ((Criterion) criterionList.get(t.getValue())).isCriterionValid(m);
	    }
	    if (t.getLeftChild() != null)
		left = evaluateTree(t.getLeftChild(), m);
	    if (t.getRightChild() != null)
		right = evaluateTree(t.getRightChild(), m);

	    if (t.getValue().compareTo("AND") == 0) {
		if (t.getLeftChild() != null && t.getRightChild() != null) {
		    if (left == true && right == true) {
			return true;
		    } else {
			return false;
		    }
		} else {
		    throw new NullPointerException("exception AND have a null child !!");
		}
	    } else if (t.getValue().compareTo("OR") == 0) {
		if (t.getLeftChild() != null && t.getRightChild() != null) {
		    if (left == false && right == false)
			return false;
		    else
			return true;
		} else {
		    throw new NullPointerException("exception OR have a null child !!");
		}
	    } else if (t.getValue().compareTo("NOT") == 0) {
		if (left == false || right == false) {
		    return true;
		} else {
		    return false;
		}
	    } else {
		throw new Exception("AdvancedEngineSearch : unknow keyword : " + t.getValue());

	    }
	} catch (Exception e) {
	    System.err.println("Error during validation of the tree in the Advanced search : aborting");
	    System.out.println(e.getMessage());
	    return false;
	}
    }

    public ArrayList search() {
	ArrayList res = new ArrayList();
	if (TYPE_OF_SEARCH == 1) {
	    res = classifierSearch();
	} else if (TYPE_OF_SEARCH == 0) {
	    res = inspectorSearch();
	} else {
	    System.err.println("bad type of serach");
	}

	return res;
    }

    private ArrayList classifierSearch() {

	ArrayList res = new ArrayList();

	// Recupere les constructeurs
	Constructor[] constr = classifier.getClassAnalysed().getDeclaredConstructors();
	// Results list constructors first, then fields, then methods, each in the order reflection
	// returns them.
	checkMember(constr, res);

	// Recupere les fields
	Field[] field = classifier.getClassAnalysed().getDeclaredFields();
	checkMember(field, res);

	// Recupere les methods
	Method[] method = classifier.getClassAnalysed().getDeclaredMethods();
	checkMember(method, res);

	return res;
    }

    /**
     * Members are appended in array order; if an exception escapes, the loop ends and the members
     * already added stay in res.
     */
    private void checkMember(Member[] mTab, ArrayList res) {
	try {
	    for (int i = 0; i < mTab.length; i++) {
		if (evaluateTree(exprTree, mTab[i]) == true) {
		    res.add(mTab[i]);
		}
	    }
	} catch (NullPointerException ex) {
	    System.err.println(ex.getMessage());
	    ex.printStackTrace();
	} catch (Exception ex) {
	    System.err.println(ex.getMessage());
	    ex.printStackTrace();
	}
    }

    private ArrayList inspectorSearch() {
	ArrayList res = new ArrayList();
	Iterator iter = inspector.getClassifierAnalyserIterator();

	while (iter.hasNext()) {
	    ClassifierAnalyser item = (ClassifierAnalyser) iter.next();
	    // classifierSearch reads the classifier field, so it is replaced for each analyser; after
	    // the loop it holds the last analyser visited.
	    classifier = item;
	    res.addAll(classifierSearch());
	}

	return res;
    }
    
    
}
