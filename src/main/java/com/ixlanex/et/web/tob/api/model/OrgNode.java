/*
 * Models one organization as a node in a tree. Each node keeps its children in an
 * insertion-ordered map keyed by child id, a link back to its attached parent, and a lazily
 * created user list. addSubOrg and setSuborgNodes set a child's parent link and removeSubOrg
 * clears it, so isRootNode and getRootNode follow the current attachment and not the stored parent
 * id. traversal walks the subtree breadth-first and lets a visitor stop early.
 */
package com.ixlanex.et.web.tob.api.model;

import com.ixlanex.et.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class OrgNode implements Serializable {

    private int corgParent;
    private int aorgID;
    private int corgID;
    private String corgName;
    private String encode;
    /**
     * Declared as HashMap but filled with the LinkedHashMap made in getSuborgNodes, so children
     * iterate in the order they were added; it stays null until first needed.
     */
    private HashMap<Integer, OrgNode> suborgNodes;
    /**
     * The object link set by addSubOrg and cleared by removeSubOrg; it is kept apart from
     * corgParent, which is only the id given to the constructor.
     */
    private OrgNode parent;
    private ArrayList<User> orgUserList;
    private String createTime;
    public int sortNum;

    public OrgNode(int corgParent, int aorgID, int corgID, String corgName, String encode, String createTime) {
        this.corgParent = corgParent;
        this.aorgID = aorgID;
        this.corgID = corgID;
        this.corgName = corgName;
        this.encode = encode;
        this.createTime = createTime;
    }

    private Map<Integer, OrgNode> getSuborgNodes() {
        if (suborgNodes == null) {
            suborgNodes = new LinkedHashMap<>();
        }
        return suborgNodes;
    }

    /**
     * Put replaces any earlier child with the same corgID, so each id appears at most once under a
     * node.
     */
    public void addSubOrg(OrgNode subOrg) {
        subOrg.parent = this;
        getSuborgNodes().put(subOrg.getCorgID(), subOrg);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrgNode orgNode = (OrgNode) o;
        // Only the parent id and own id count, so two nodes with the same pair are equal even if
        // names, aorgID or children differ.
        return corgParent == orgNode.corgParent && corgID == orgNode.corgID;
    }

    public int getCorgID() {
        return corgID;
    }

    public String getCorgName() {
        return corgName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEncode() {
        return encode;
    }

    public List<User> getOrgUserList() {
        if (orgUserList == null) {
            orgUserList = new ArrayList<>();
        }
        return orgUserList;
    }

    public int getParentCorgId() {
        return corgParent;
    }

    public OrgNode getParentNode() {
        return parent;
    }

    /**
     * Recurses up the parent links, one call per level, until a node with no parent answers
     * itself.
     */
    public OrgNode getRootNode() {
        if (parent == null) return this;
        return parent.getRootNode();
    }

    public int getSortNum() {
        return sortNum;
    }

    /**
     * A live view of the child map's keys in insertion order, so later changes to the map show
     * through it.
     */
    public Set<Integer> getSubCOrgIdSet() {
        return getSuborgNodes().keySet();
    }

    public OrgNode getSubOrg(int corgID) {
        return getSuborgNodes().get(corgID);
    }

    /**
     * Reads the field directly so that asking for a count does not create an empty map.
     */
    public int getSubOrgCount() {
        return suborgNodes == null ? 0 : suborgNodes.size();
    }

    @Override
    public int hashCode() {
        return Objects.hash(corgParent, corgID);
    }

    public boolean isRootNode() {
        return parent == null;
    }

    public void removeSubOrg(int corgID) {
        OrgNode subOrg = getSuborgNodes().get(corgID);
        if (subOrg != null) {
            subOrg.parent = null;
            getSuborgNodes().remove(corgID);
        }
    }

    /**
     * Copies into the existing list instead of replacing it, so a list returned earlier by
     * getOrgUserList sees the new contents.
     */
    public void setOrgUserList(List<User> orgUserList) {
        List<User> userList = getOrgUserList();
        userList.clear();
        userList.addAll(orgUserList);
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Clears the current children, then adds each given node through addSubOrg so it gets this
     * node as parent; if ids repeat, the later node wins.
     */
    public void setSuborgNodes(List<OrgNode> suborgNodes) {
        Map<Integer, OrgNode> suborgNodeMap = getSuborgNodes();
        suborgNodeMap.clear();
        for (OrgNode orgNode : suborgNodes) {
            addSubOrg(orgNode);
        }
    }

    @Override
    public String toString() {
        return "OrgNode{" +
                "corgParent=" + corgParent +
                ", aorgID=" + aorgID +
                ", corgID=" + corgID +
                ", corgName='" + corgName + '\'' +
                ", encode='" + encode + '\'' +
                ", suborgNodes=" + getSuborgNodes().size() +
                ", isRoot=" + isRootNode() +
                ", orgUserList=" + getOrgUserList().size() +
                '}';
    }

    /**
     * Breadth-first over this node and all its descendants, returning true as soon as the visitor
     * asks to stop and false once every node was seen; for A with children B and C, and B with
     * child D, the order is A, B, C, D.
     */
    public boolean traversal(NodeVisitor visitor) {
        LinkedList<OrgNode> nodesQueue = new LinkedList<>();
        nodesQueue.offer(this);
        for (; ; ) {
            OrgNode node = nodesQueue.poll();
            // Poll returns null on an empty queue, which means the whole subtree was visited
            // without a stop.
            if (node == null) return false;
            if (visitor.onVisit(node)) {
                return true;
            }

            for (Map.Entry<Integer, OrgNode> entry : node.getSuborgNodes().entrySet()) {
                nodesQueue.offer(entry.getValue());
            }
        }
    }

    public interface NodeVisitor {
        /**
         * 在结点被访问 时回调
         *
         * @param node 将要被访问的结点
         * @return true: 停止访问; false: 继续访问其他结点
         */
        boolean onVisit(OrgNode node);
    }

}
