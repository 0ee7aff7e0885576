/*
 * Builds a fixed list of FieldRule entries once, at class load. Each entry pairs one or more
 * FieldDescriptors names with an ItemDescriptor array and, for some, a Scope. The same descriptor
 * values are reused across many rules, and the finished list is kept in the static rules field.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class FieldMappings extends BackgroundTokens {
	/**
	 * Nineteen rules in the order listed below; the field is built once and never reassigned.
	 */
	public static final List rules;

	static {
		// Every rule except owner starts with ArgumentKind.VALUE; owner uses ArgumentKind.NAME
		// instead.
		ArgumentKind argumentKind = ArgumentKind.VALUE;
		FieldRule idRule = new FieldRule(FieldDescriptors.ID, new ItemDescriptor[]{argumentKind, new ParameterCountRule(1)});
		// The id and name rules differ in their ParameterCountRule (1 versus 2), and name also
		// carries Scope.GLOBAL.
		FieldRule nameRule = new FieldRule(FieldDescriptors.NAME, new ItemDescriptor[]{argumentKind, new ParameterCountRule(2)}, Scope.GLOBAL);
		Placement placement = Placement.START;
		ParameterCountRule parameterCountRule = new ParameterCountRule(2);
		Placement endPlacement = Placement.END;
		// The type, label and code rules place their ParameterCountRule between START and END;
		// code uses the no-argument ParameterCountRule.
		FieldRule typeRule = new FieldRule(FieldDescriptors.TYPE, new ItemDescriptor[]{argumentKind, placement, parameterCountRule, endPlacement});
		FieldRule labelRule = new FieldRule(FieldDescriptors.LABEL, new ItemDescriptor[]{argumentKind, placement, new ParameterCountRule(3), endPlacement});
		FieldRule codeRule = new FieldRule(FieldDescriptors.CODE, new ItemDescriptor[]{argumentKind, placement, new ParameterCountRule(), endPlacement});
		FieldRule descriptionRule = new FieldRule(FieldDescriptors.DESCRIPTION, new ItemDescriptor[]{argumentKind});
		FieldKind fieldKind = FieldKind.SCALAR;
		BooleanType booleanType = BooleanType.BOOLEAN;
		// The url rule combines SCALAR, START and BOOLEAN, and the created rule pairs ARRAY with
		// BOOLEAN.
		FieldRule urlRule = new FieldRule(FieldDescriptors.URL, new ItemDescriptor[]{argumentKind, fieldKind, placement, booleanType});
		FieldKind arrayKind = FieldKind.ARRAY;
		FieldRule titleRule = new FieldRule(FieldDescriptors.TITLE, new ItemDescriptor[]{argumentKind, arrayKind});
		FieldRule statusRule = new FieldRule(FieldDescriptors.STATUS, new ItemDescriptor[]{argumentKind, arrayKind});
		FieldRule createdRule = new FieldRule(FieldDescriptors.CREATED, new ItemDescriptor[]{argumentKind, arrayKind, booleanType});
		FieldRule updatedRule = new FieldRule(FieldDescriptors.UPDATED, new ItemDescriptor[]{argumentKind, fieldKind, placement});
		FieldRule activeRule = new FieldRule(FieldDescriptors.ACTIVE, new ItemDescriptor[]{argumentKind, fieldKind, placement});
		FieldRule ownerRule = new FieldRule(FieldDescriptors.OWNER, new ItemDescriptor[]{ArgumentKind.NAME}, Scope.LOCAL);
		FieldRule keyRule = new FieldRule(FieldDescriptors.KEY, new ItemDescriptor[]{argumentKind, Presence.REQUIRED, fieldKind, placement});
		// TAGS, GROUPS and CATEGORIES are cast to Set, so each must be a Set at runtime or class
		// initialisation fails with ClassCastException.
		Collection tags = (Collection) FieldDescriptors.TAGS;
		FieldRule tagsRule = new FieldRule((Set) tags, new ItemDescriptor[]{argumentKind, fieldKind, placement});
		Collection groups = (Collection) FieldDescriptors.GROUPS;
		FieldRule groupsRule = new FieldRule((Set) groups, new ItemDescriptor[]{argumentKind, arrayKind});
		// extras groups NOTE and EXTRA into a List and goes through the Collection constructor
		// with Scope.SHARED.
		Collection extras = (Collection) ListFactory.listOf(new NameRef[]{FieldDescriptors.NOTE, FieldDescriptors.EXTRA});
		FieldRule extrasRule = new FieldRule(extras, new ItemDescriptor[]{argumentKind}, Scope.SHARED);
		Collection categories = (Collection) FieldDescriptors.CATEGORIES;
		FieldRule categoriesRule = new FieldRule((Set) categories, new ItemDescriptor[]{argumentKind, Constraint.STRICT, fieldKind, placement});
		NamePattern pattern = FieldDescriptors.PATTERN;
		ConfigLambda configLambda = ConfigLambda.DEFAULT;
		// copyOf with length 2 yields a new array holding the same two descriptors.
		ItemDescriptor[] patternDescriptors = Arrays.copyOf(new ItemDescriptor[]{argumentKind, arrayKind}, 2);
		// The last rule takes a NamePattern and ConfigLambda.DEFAULT instead of a name set, with
		// null in the other two positions.
		rules = ListFactory.listOf(new FieldRule[]{idRule, nameRule, typeRule, labelRule, codeRule, descriptionRule, urlRule, titleRule, statusRule, createdRule, updatedRule, activeRule, ownerRule, keyRule, tagsRule, groupsRule, extrasRule, categoriesRule, new FieldRule(null, pattern, null, configLambda, patternDescriptors)});
	}
}
