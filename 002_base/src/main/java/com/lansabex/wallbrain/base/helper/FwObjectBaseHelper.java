/*
 * Expands a list of possibly unresolved elements into filled objects by looking names up in an
 * object map and a group map and flattening group components recursively. makeReferencedObjects
 * drives the walk, makeReferencedObject resolves one element, and getCompletedFwObjects recurses
 * over a group's components. All three share one ReferecedCheckContext per top-level call, which
 * caps the recursion and flags self-referencing groups; once that flag is raised, the result is
 * deduplicated by name at the end.
 */
package com.lansabex.wallbrain.base.helper;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.FwObjectBaseVo;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FwObjectBaseHelper<T extends FwObjectBaseVo<?>, G extends FwObjectBaseVo<?>> {
    private static final Logger log = LoggerFactory.getLogger(FwObjectBaseHelper.class);

    /**
     * Holds the recursion budget and self-reference flags for one makeReferencedObjects call.
     * Example: 2 objects and 3 groups give a limit of (2+1)*(3+1)*(3+1) = 48. Once calledCount
     * passes that limit, further unfilled components are dropped.
     */
    public static class ReferecedCheckContext {
        final int calledCountMax;
        int calledCount ;
        boolean sameChildName = false;
        boolean hasDuplicateElement = false;

        public ReferecedCheckContext(int objectsSize, int objecgGroupSize) {
           this.calledCountMax  = (objectsSize + 1) * (objecgGroupSize + 1) * ( objecgGroupSize + 1);
        }

        public boolean isDetectedLoop() {
           return calledCountMax < calledCount ;
        }
    }

    /**
     * Names found in neither map are dropped without a log entry at this level. Filled entries
     * taken straight from objectMap do not use up the recursion budget.
     */
    public List<T> makeReferencedObjects(Map<String, T> objectMap, Map<String, G> objectGroupMap, List<T> elements) {
        ReferecedCheckContext context = new ReferecedCheckContext(objectMap.size(), objectGroupMap.size());

        List<T> completeFwObjects = Lists.newArrayList();
        for (T elem : elements) {
            if (elem.isfilledObject()) {
                completeFwObjects.add(elem);
                continue;
            }

            T elementObject = objectMap.get(elem.getName());
            if (elementObject != null) {
                if(elementObject.isfilledObject()){
                    completeFwObjects.add(elementObject);
                    continue;
                }
                List<T> referecedObjects = makeReferencedObject(context, objectMap, objectGroupMap, elementObject);
                completeFwObjects.addAll(referecedObjects);
                continue;
            }

            G objectGroup = objectGroupMap.get(elem.getName());
            if (objectGroup != null) {
                // Unchecked cast: the group's components are assumed to be of type T.
                List<T> components = (List<T>) objectGroup.getComponents();
                for (T component : components) {
                    if (! component.isfilledObject()) {
                        List<T> referecedObjects = makeReferencedObject(context, objectMap, objectGroupMap, component);
                        completeFwObjects.addAll(referecedObjects);
                        continue;
                    }
                    completeFwObjects.add(component);
                }
            }
        }
        // Deduplication is keyed by name, so a later duplicate replaces an earlier one, and
        // HashMap iteration order replaces the original order.
        if(context.hasDuplicateElement) {
            Map<String, T> completeFwObjectMap = Maps.newHashMap();
            for (T object : completeFwObjects){
                completeFwObjectMap.put(object.getName(), object);
            }
            completeFwObjects.clear();
            for(String key : completeFwObjectMap.keySet()) {
                completeFwObjects.add(completeFwObjectMap.get(key));
            }
        }
        return completeFwObjects;
    }

    /**
     * Returns the element itself if filled, else the filled objectMap entry of the same name.
     * Otherwise the group of that name is expanded, since an unfilled objectMap entry only points
     * to its group; with no group, an error is logged and an empty list is returned.
     */
    public List<T> makeReferencedObject(ReferecedCheckContext context, Map<String, T> objectMap, Map<String, G> objectGroupMap, T element) {
        List<T> completeFwObjects = Lists.newArrayList();

        if (element.isfilledObject()) {
            completeFwObjects.add(element);
            return completeFwObjects;
        }

        T serviceObject = objectMap.get(element.getName());
        if (serviceObject != null) {
            if(serviceObject.isfilledObject()){
                completeFwObjects.add(serviceObject);
            } else {
                G serviceGroupObject = objectGroupMap.get(element.getName());
                if (serviceGroupObject == null) {
                    log.error("{} is not found", element.getName());
                    return completeFwObjects;
                }

                List<T> components = (List<T>) serviceGroupObject.getComponents();
                completeFwObjects.addAll(getCompletedFwObjects(components, context, objectMap, objectGroupMap, element));
            }
        } else {
            G serviceGroupObject = objectGroupMap.get(element.getName());
            if (serviceGroupObject == null) {
                log.error("{} is not found", element.getName());
                return completeFwObjects;
            }

            List<T> components = (List<T>) serviceGroupObject.getComponents();
            completeFwObjects.addAll(getCompletedFwObjects(components, context, objectMap, objectGroupMap, element));
        }
        return completeFwObjects;
    }
    
    private List<T> getCompletedFwObjects(List<T> components
                                        , ReferecedCheckContext context
                                        , Map<String, T> objectMap
                                        , Map<String, G> objectGroupMap
                                        , T element) {
        List<T> completeFwObjects = Lists.newArrayList();
        for (T component : components) {
            if (component.isfilledObject()) {
                completeFwObjects.add(component);
                continue;
            }
            // Every recursive expansion is counted against the budget, so a cycle stops after
            // calledCountMax + 1 expansions.
            if (! context.isDetectedLoop()) {
              context.calledCount++;
              // The flag is set below when a component has the same name as its parent. The
              // recursion then re-enters that same group, and its next unfilled component reaches
              // this check: the flag is cleared, duplicates are marked, and the partial list is
              // returned, cutting the self-reference one level down.
              if (context.sameChildName) {
                  context.sameChildName = false;
                  context.hasDuplicateElement = true;
                  return completeFwObjects;
              }
              if (StringUtils.equals(element.getName(), component.getName())) {
                  log.error("{} is repeated.", component.getName());
                  context.sameChildName = true;
              }
              completeFwObjects.addAll(makeReferencedObject(context, objectMap, objectGroupMap, component));
            } 
        }
        return completeFwObjects;
    }

}
